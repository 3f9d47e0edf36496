// Stand-in for the Small plug-in host (plain): keeps each plug-in's downloaded and active state and
// answers update and load requests on the main thread. It downloads nothing: an update succeeds only
// for a plug-in it was told is offered (setPlugin with AVAILABLE or later), a load only for a
// downloaded one.
package com.yy.android.small.plugin;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.small.Small;
import com.yy.small.pluginmanager.PluginUpdateListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum PluginManager {
    INSTANCE;

    private final Map<String, Plugin> mPlugins = new LinkedHashMap<>();
    /** Pending update requests with the ids they update; pending load requests. */
    private final Map<Object, List<String>> mUpdates = new LinkedHashMap<>();
    private final Set<Object> mLoads = new HashSet<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    /** What the host is handed about a plug-in: its launch mode and its state on this device. */
    public synchronized void setPlugin(String id, int launchMode, Plugin.State state) {
        mPlugins.put(id, new Plugin(id, launchMode, state));
    }

    /** Forgets every plug-in, pending request and started intent. */
    public synchronized void reset() {
        mPlugins.clear();
        mUpdates.clear();
        mLoads.clear();
        Small.clearStartedActions();
    }

    public synchronized Plugin.State getState(String id) {
        Plugin plugin = mPlugins.get(id);
        return plugin == null ? Plugin.State.MISSING : plugin.state;
    }

    public boolean isPluginActive(String id) {
        return getState(id) == Plugin.State.ACTIVE;
    }

    public synchronized boolean isInUpdate(String id) {
        for (List<String> ids : mUpdates.values()) {
            if (ids.contains(id)) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<Plugin> plugins() {
        return new ArrayList<>(mPlugins.values());
    }

    public Object addUpdatePluginsRequest(List<Integer> updateTypes, final List<String> pluginIds,
                                          final PluginUpdateListener listener) {
        final Object request = new Object();
        synchronized (this) {
            mUpdates.put(request, new ArrayList<>(pluginIds));
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                synchronized (PluginManager.this) {
                    if (mUpdates.remove(request) == null) {
                        return;
                    }
                    for (String id : pluginIds) {
                        ok &= download(mPlugins.get(id));
                    }
                }
                if (listener != null) {
                    listener.onFinish(ok);
                }
            }
        });
        return request;
    }

    /** Downloads the offered plug-ins of these launch modes, then runs done. */
    public void updateLaunchModes(final List<Integer> launchModes, final Runnable done) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                synchronized (PluginManager.this) {
                    for (Plugin plugin : mPlugins.values()) {
                        for (Integer mode : launchModes) {
                            if (plugin.matchLaunchMode(mode)) {
                                download(plugin);
                            }
                        }
                    }
                }
                done.run();
            }
        });
    }

    private boolean download(Plugin plugin) {
        if (plugin == null || plugin.state == Plugin.State.MISSING) {
            return false;
        }
        if (plugin.state == Plugin.State.AVAILABLE) {
            plugin.state = Plugin.State.DOWNLOADED;
        }
        return true;
    }

    public synchronized boolean removeUpdatePluginsRequest(Object request) {
        return mUpdates.remove(request) != null;
    }

    public Object addLoadPluginRequest(final String id, final Small.OnSetupListener listener) {
        final Object request = new Object();
        synchronized (this) {
            mLoads.add(request);
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                Small.SetupResult result;
                synchronized (PluginManager.this) {
                    if (!mLoads.remove(request)) {
                        return;
                    }
                    Plugin plugin = mPlugins.get(id);
                    if (plugin != null && (plugin.state == Plugin.State.DOWNLOADED || plugin.state == Plugin.State.ACTIVE)) {
                        plugin.state = Plugin.State.ACTIVE;
                        result = Small.SetupResult.PluginSetupSuccess;
                    } else {
                        result = Small.SetupResult.PluginSetupFail;
                    }
                }
                if (listener != null) {
                    listener.onSetup(result);
                }
            }
        });
        return request;
    }

    public synchronized boolean removeLoadPluginRequest(Object request) {
        return mLoads.remove(request);
    }
}
