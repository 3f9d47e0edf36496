/*
 * Carries a plugin id and whether that plugin is ready.
 */
package com.yy.mobile.plugin;

public class PluginStatusEvent {

    public String pluginId;
    public boolean ready;

    public PluginStatusEvent(String pluginId, boolean ready) {
        this.pluginId = pluginId;
        this.ready = ready;
    }
}
