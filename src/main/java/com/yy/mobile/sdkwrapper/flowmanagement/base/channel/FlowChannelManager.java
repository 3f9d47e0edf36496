/*
 * Keeps the channel's join state for the whole process and tells each registered QualityDataSource
 * when it changes. Callers move the state only through setState. Listeners receive just the reason
 * string and read the new state back with getState.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.channel;

import com.yy.mobile.sdkwrapper.flowmanagement.base.util.QualityDataSource;
import com.yy.mobile.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the channel state and tells the registered listeners of each change.
 */
public class FlowChannelManager {
    private static final String TAG = "FlowChannelManager";

    /**
     * A copy-on-write list, so add and remove calls can run while a notification loop is
     * iterating.
     */
    private final List<QualityDataSource> listeners = new CopyOnWriteArrayList<>();
    private volatile FlowChannelState state = FlowChannelState.LEAVED;

    public void addListener(QualityDataSource listener) {
        // Null listeners and duplicates are dropped, so a listener registered twice is still told
        // only once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(QualityDataSource listener) {
        listeners.remove(listener);
    }

    public FlowChannelState getState() {
        return state;
    }

    /** Sets the state; listeners are told (with the reason) only when it changes. */
    public void setState(FlowChannelState newState, String reason) {
        // Setting the current state again, such as JOINED while already JOINED, returns here
        // without logging or notifying.
        if (newState == state) {
            return;
        }
        LogUtil.info(TAG, "setState from %s to %s, reason: %s", state, newState, reason);
        // The state is written before the loop, so a listener that calls getState during
        // notification already sees the new value.
        state = newState;
        // Iterates a snapshot, so listeners added or removed during this round are not told and
        // are not skipped mid-loop.
        for (QualityDataSource listener : new ArrayList<>(listeners)) {
            listener.onChannelStateChanged(reason);
        }
    }

    public static FlowChannelManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final FlowChannelManager INSTANCE = new FlowChannelManager();
    }

    private FlowChannelManager() {
    }
}
