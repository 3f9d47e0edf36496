/*
 * Handles an error from a plugin activation stream. It logs the throwable under the
 * CustomPluginManager tag, then does one of two things based on the cancel flag given at
 * construction: it cancels the plugin's whole activation, or it detaches only the one listener.
 */
package com.yy.mobile.plugin;

import com.yy.mobile.util.log.LogUtil;

import io.reactivex.functions.Consumer;

final class ActiveListenerErrorConsumer implements Consumer<Throwable> {
    final boolean cancel;
    final String pluginId;
    final String activeListenerId;
    final CustomPluginManager manager;
    ActiveListenerErrorConsumer(CustomPluginManager manager, boolean cancel, String pluginId, String activeListenerId) {
        this.manager = manager; this.cancel = cancel; this.pluginId = pluginId; this.activeListenerId = activeListenerId;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        LogUtil.error("CustomPluginManager", throwable);
        if(this.cancel) {
            this.manager.cancelActivePlugin(this.pluginId);
        } else {
            this.manager.removeActiveListener(this.pluginId, this.activeListenerId);
        }
    }
}
