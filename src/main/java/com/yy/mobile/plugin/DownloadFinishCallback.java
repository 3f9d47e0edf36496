package com.yy.mobile.plugin;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.log.LogUtil;
import com.yy.small.pluginmanager.PluginFinishCallback;

/**
 * Receives the plugin manager's finish callback, which may arrive off the main thread.
 */
final class DownloadFinishCallback implements PluginFinishCallback {
    final String pluginId;
    final CustomPluginManager manager;

    DownloadFinishCallback(CustomPluginManager pluginManager, String str) {
        this.manager = pluginManager; this.pluginId = str;
    }

    @Override
    public final void onFinish(boolean status) {
        StringBuilder sb = new StringBuilder();
        sb.append("downloadPluginInner complete->pluginId:");
        sb.append(this.pluginId);
        sb.append(",");
        sb.append("result:");
        sb.append(status);
        LogUtil.info("CustomPluginManager", sb.toString(), new Object[0]);
        // The result is handed to onDownloadComplete on the main looper, so it runs on the UI
        // thread whatever thread called onFinish.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    boolean success;

                    {
                        // Copies the callback argument into the runnable when it is created.
                        this.success = status;
                    }

                    @Override
                    public final void run() {
                        manager.onDownloadComplete(pluginId, this.success);
                    }
                });
    }
}
