/*
 * Carries a plugin id and whether activating that plugin succeeded.
 */
package com.yy.mobile.plugin;

public class PluginActiveEvent {

    public String pluginId;
    public boolean active;

    public PluginActiveEvent(String pluginId, boolean active) {
        this.pluginId = pluginId;
        this.active = active;
    }
}
