// Stand-in for the Small plug-in manager (plain): callback of a launch-mode update request.
package com.yy.small.pluginmanager;

public interface PluginFinishCallback {
    void onFinish(boolean status);
}
