/*
 * Turns an error from an activation stream into a failure notice: it logs the throwable and posts
 * a PluginActiveEvent with active false for the plugin on the default EventBus.
 */
package com.yy.mobile.plugin;

import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.LogUtil;

import io.reactivex.functions.Consumer;

final class PluginActiveErrorConsumer implements Consumer<Throwable> {
    final String pluginId;
    final CustomPluginManager manager;

    PluginActiveErrorConsumer(CustomPluginManager pluginManager, String pluginId) {
        this.manager = pluginManager; this.pluginId = pluginId;
    }
    public final void accept(Throwable throwable) throws Exception {
        LogUtil.error("CustomPluginManager", throwable);
        EventBus.getDefault().post(new PluginActiveEvent(this.pluginId, false));
    }
}
