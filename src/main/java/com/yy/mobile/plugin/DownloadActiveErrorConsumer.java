package com.yy.mobile.plugin;

import com.yy.mobile.util.log.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * Error handler for a combined download-and-activate stream; the manager decides what to report
 * using the version and isActive flag kept here.
 */
final class DownloadActiveErrorConsumer implements Consumer<Throwable> {
    final String pluginId;
    final String pluginVersion;
    final boolean isActive;
    final CustomPluginManager manager;

    DownloadActiveErrorConsumer(CustomPluginManager customPluginManager, String str, String str2, boolean z) {
        this.manager = customPluginManager; this.pluginId = str; this.pluginVersion = str2; this.isActive = z;
    }
    public final void accept(Throwable th) throws Exception {
        LogUtil.error("CustomPluginManager", th);
        this.manager.onDownloadAndActiveFinishWithException(this.pluginId, this.pluginVersion, this.isActive);
    }
}
