// Stand-in for the Small plug-in host (plain): plug-in state and requests go to PluginManager; the
// intents handed to startAction are kept, as the host would route them to a plug-in.
package com.yy.android.small;

import android.app.Activity;
import android.content.Intent;

import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;
import com.yy.small.pluginmanager.PluginFinishCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Small {
    private static final List<Intent> STARTED = Collections.synchronizedList(new ArrayList<Intent>());

    private Small() {
    }

    public enum SetupResult { PluginSetupSuccess, PluginSetupFail }

    public interface OnSetupListener {
        void onSetup(SetupResult res);
    }

    public static void startAction(Intent intent, Activity activity) {
        STARTED.add(intent);
    }

    /** The intents startAction was handed, oldest first. */
    public static List<Intent> getStartedActions() {
        synchronized (STARTED) {
            return new ArrayList<>(STARTED);
        }
    }

    public static void clearStartedActions() {
        STARTED.clear();
    }

    /** True for a downloaded or active plug-in. */
    public static boolean isPluginShouldRun(String pluginId) {
        Plugin.State state = PluginManager.INSTANCE.getState(pluginId);
        return state == Plugin.State.DOWNLOADED || state == Plugin.State.ACTIVE;
    }

    public static List<Plugin> geShouldRunPluginList() {
        List<Plugin> list = new ArrayList<>();
        for (Plugin plugin : PluginManager.INSTANCE.plugins()) {
            if (isPluginShouldRun(plugin.id())) {
                list.add(plugin);
            }
        }
        return list;
    }

    public static void addUpdatePluginsRequest(List<Integer> launchModes, final PluginFinishCallback callback) {
        PluginManager.INSTANCE.updateLaunchModes(launchModes, new Runnable() {
            @Override
            public void run() {
                callback.onFinish(true);
            }
        });
    }
}
