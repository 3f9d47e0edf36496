/*
 * Receives the finish signal of a plugin download and logs the plugin id and result, then hands
 * the result to the manager's onDownloadComplete on the main thread.
 */
package com.yy.mobile.plugin;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.log.LogUtil;
import com.yy.small.pluginmanager.PluginFinishCallback;

final class DownloadFinishCallback implements PluginFinishCallback {
    final String pluginId;
    final CustomPluginManager manager;

    DownloadFinishCallback(CustomPluginManager pluginManager, String pluginId) {
        this.manager = pluginManager; this.pluginId = pluginId;
    }

    @Override
    public final void onFinish(final boolean status) {
        LogUtil.info("CustomPluginManager", "downloadPluginInner complete->pluginId:" + this.pluginId + ",result:" + status);
        // Posting to the main looper makes onDownloadComplete run on the main thread, whatever
        // thread onFinish was called from. The status parameter is final so the anonymous Runnable
        // can capture it.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public final void run() {
                        manager.onDownloadComplete(pluginId, status);
                    }
                });
    }
}
