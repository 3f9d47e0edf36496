/*
 * Immutable event that pairs the previous and the new connectivity state, both fixed at
 * construction with no null check, so the getters return exactly what was passed.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.utils.IConnectivityCore;

/**
 * Fired when network state is changed
 */
public final class ConnectivityChangeEvent {
    private final IConnectivityCore.ConnectivityState oldState;
    private final IConnectivityCore.ConnectivityState newState;

    /**
     * Argument order matters: the old state comes first and the new state second.
     */
    public ConnectivityChangeEvent(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public final IConnectivityCore.ConnectivityState getOldState() {
        return oldState;
    }

    public final IConnectivityCore.ConnectivityState getNewState() {
        return newState;
    }
}
