/*
 * Carries a plugin id and whether that plugin's download succeeded.
 */
package com.yy.mobile.plugin;

public class PluginDownloadEvent {

    public String pluginId;
    public boolean success;

    public PluginDownloadEvent(String pluginId, boolean success) {
        this.pluginId = pluginId;
        this.success = success;
    }
}
