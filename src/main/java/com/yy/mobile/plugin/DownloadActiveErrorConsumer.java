package com.yy.mobile.plugin;

import com.yy.mobile.util.log.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * Error handler for a combined download-and-activate stream; the manager decides what to clean up
 * using the tag and cancelWhenDispose flag kept here.
 */
final class DownloadActiveErrorConsumer implements Consumer<Throwable> {
    final String pluginId;
    final String tag;
    final boolean cancelWhenDispose;
    final CustomPluginManager manager;

    DownloadActiveErrorConsumer(CustomPluginManager manager, String pluginId, String tag, boolean cancelWhenDispose) {
        this.manager = manager; this.pluginId = pluginId; this.tag = tag; this.cancelWhenDispose = cancelWhenDispose;
    }
    public final void accept(Throwable throwable) throws Exception {
        LogUtil.error("CustomPluginManager", throwable);
        this.manager.onDownloadAndActiveFinishWithException(this.pluginId, this.tag, this.cancelWhenDispose);
    }
}
