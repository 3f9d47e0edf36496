// Stand-in for the Small plug-in manager (plain): listener of one plug-in update request.
package com.yy.small.pluginmanager;

public interface PluginUpdateListener {
    void onFinish(boolean result);
}
