// Stand-in for the Small plug-in manager (plain): tells whether a plug-in has an update pending.
package com.yy.small.pluginmanager;

import com.yy.android.small.plugin.PluginManager;

public final class PluginService {
    private PluginService() {
    }

    public static boolean isInUpdate(String pluginId) {
        return PluginManager.INSTANCE.isInUpdate(pluginId);
    }
}
