/*
 * Handles an error from a plugin download stream. It logs the throwable, then, depending on the
 * cancel flag, either cancels the plugin's download or removes only the listener with listenerId.
 */
package com.yy.mobile.plugin;

import com.yy.mobile.util.log.LogUtil;

import io.reactivex.functions.Consumer;

final class DownloadListenerErrorConsumer implements Consumer<Throwable> {
    final boolean cancel;
    final String pluginId;
    final String listenerId;
    final CustomPluginManager manager;

    DownloadListenerErrorConsumer(CustomPluginManager manager, boolean cancel, String pluginId, String listenerId) {
        this.manager = manager; this.cancel = cancel; this.pluginId = pluginId; this.listenerId = listenerId;
    }
    public final void accept(Throwable throwable) throws Exception {
        LogUtil.error("CustomPluginManager", throwable);
        // When cancel is true the listener id is not used, and every listener of the plugin is
        // affected through the cancel.
        if( this.cancel) {
            this.manager.cancelDownloadPlugin(this.pluginId);
        } else {
            this.manager.removeDownloadListener(this.pluginId, this.listenerId);
        }
    }
}
