/*
 * Runs the one-time startup of auto-loaded plugins as an enum singleton and reports progress to a
 * host on the main thread. The first startAsyncInit call asks Small to update launch-mode-4
 * plugins, then loads each such plugin and counts the results until the last one calls
 * markInitFinish. The host is held weakly and is read only when a posted callback runs, so the
 * most recently stored host gets the updates. After finishing, each later startAsyncInit call gets
 * onInitFinished at once.
 */
package com.yy.mobile.plugin;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.small.Small;
import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.util.CollectionUtils;
import com.yy.small.pluginmanager.PluginFinishCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public enum HpInitManager {
    INSTANCE;


    /**
     * States only move forward, from 0 to 1 in startAsyncInit and to 2 in markInitFinish, and no
     * code sets 0 again.
     */
    private final static int STATUS_INITIAL = 0;
    private final static int STATUS_LOADING = STATUS_INITIAL + 1;
    private final static int STATUS_FINISHED = STATUS_LOADING + 1;

    private static final String TAG = "HpInitManager";

    private WeakReference<DelayInitPluginHost> mDelayInitPluginHost;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private AtomicInteger mStatus = new AtomicInteger(STATUS_INITIAL);

    private boolean isEnterChannelAction;

    private boolean isFinishRan = false;

    /**
     * A pending task that markInitFinish runs once and then drops; removeEnterChannelAction can
     * clear it before that happens.
     */
    private Runnable mCurClickTask;

    /**
     * Each call made before finishing replaces the stored host, so callbacks from a load already
     * under way go to the latest caller. Once finished, onInitFinished is called directly on the
     * caller's thread and no host is stored.
     */
    public void startAsyncInit(DelayInitPluginHost delayInitPluginHost) {

        if (isFinishRan) {
            delayInitPluginHost.onInitFinished();
            return;
        }
        mDelayInitPluginHost = new WeakReference<>(delayInitPluginHost);

        // Only a call that finds state 0 starts autoloading; calls made while loading just swap
        // the host.
        if (mStatus.get() == STATUS_INITIAL) {
            mStatus.set(STATUS_LOADING);
            startAutoloadPlugins();
        }
    }

    private void startAutoloadPlugins() {
        // launch mode 4: plugins loaded automatically
        Small.addUpdatePluginsRequest(Arrays.asList(4), new PluginFinishCallback() {
            @Override
            public void onFinish(final boolean status) {
                notifyHost(new HostCall() {
                    @Override
                    public void call(DelayInitPluginHost host) {
                        host.onLoadResult(status);
                    }
                });
                // Collects the ids of plugins that should run and match launch mode 4; a null list
                // is treated as empty.
                List<Plugin> list = Small.geShouldRunPluginList();
                final List<String> ids = new ArrayList<>();
                if (list != null) {
                    for (Plugin plugin : list) {
                        if (plugin.matchLaunchMode(4)) {
                            ids.add(plugin.id());
                        }
                    }
                }
                // Nothing to load: init is finished at once.
                if (CollectionUtils.size(ids) <= 0) {
                    markInitFinish(true);
                    return;
                }
                // Each load callback counts down, and any setup result other than success turns
                // allActive false. For three ids with the second failing, left goes 2, 1, 0, and
                // the last callback calls markInitFinish(false).
                final AtomicInteger left = new AtomicInteger(ids.size());
                final AtomicBoolean allActive = new AtomicBoolean(true);
                for (String id : ids) {
                    PluginManager.INSTANCE.addLoadPluginRequest(id, new Small.OnSetupListener() {
                        @Override
                        public void onSetup(Small.SetupResult res) {
                            if (res != Small.SetupResult.PluginSetupSuccess) {
                                allActive.set(false);
                            }
                            if (left.decrementAndGet() == 0) {
                                markInitFinish(allActive.get());
                            }
                        }
                    });
                }
            }
        });
    }

    private interface HostCall {
        void call(DelayInitPluginHost host);
    }

    /** Calls the stored host on the main thread, if it is still there. */
    private void notifyHost(final HostCall call) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The weak reference is read when the runnable runs, not when it is posted, so a
                // host that was collected or never set is skipped silently.
                DelayInitPluginHost host = mDelayInitPluginHost == null ? null : mDelayInitPluginHost.get();
                if (host != null) {
                    call.call(host);
                }
            }
        });
    }

    public void removeEnterChannelAction(){
        // Clears the pending click task only while isEnterChannelAction is true.
        if(isEnterChannelAction) {
            mCurClickTask = null;
        }
    }

    private void markInitFinish(final boolean allActive) {
        // The flags are set before the host is notified, so a startAsyncInit call after this point
        // takes the finished path instead of storing a host.
        isFinishRan = true;
        mStatus.set(STATUS_FINISHED);
        notifyHost(new HostCall() {
            @Override
            public void call(DelayInitPluginHost host) {
                host.onActiveResult(allActive);
                host.onInitFinished();
            }
        });
        // The pending task runs directly on the thread that calls markInitFinish rather than being
        // posted. It is cleared afterwards so it cannot run twice.
        if (mCurClickTask != null) {
            mCurClickTask.run();
            mCurClickTask = null;
        }
    }

    public boolean isFinishRan() {
        return isFinishRan;
    }

    /**
     * Posted callbacks run on the main thread, and onActiveResult is always delivered just before
     * onInitFinished in the same runnable.
     */
    public interface DelayInitPluginHost {
        void onInitFinished();
        void onLoadResult(boolean success);
        void onActiveResult(boolean success);
    }
}
