/*
 * Turns an error from a download stream into failure events. It logs the throwable and posts a
 * PluginDownloadEvent with success false. When activation was requested after the download, it
 * also posts a PluginActiveEvent with active false.
 */
package com.yy.mobile.plugin;

import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.LogUtil;

import io.reactivex.functions.Consumer;

final class PluginDownloadErrorConsumer implements Consumer<Throwable> {
    final String pluginId;
    final boolean activate;
    final CustomPluginManager manager;

    PluginDownloadErrorConsumer(CustomPluginManager pluginManager, String pluginId, boolean activate) {
        this.manager = pluginManager; this.pluginId = pluginId; this.activate = activate;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        LogUtil.error("CustomPluginManager", throwable);
        EventBus.getDefault().post(new PluginDownloadEvent(this.pluginId, false));
        // Only requests that asked for activation get the second event, and it is posted after the
        // download failure.
        if( activate) {
            EventBus.getDefault().post(new PluginActiveEvent(this.pluginId, false));
        }

    }
}
