/*
 * Holds the listeners for quality switch state. Every method locks the manager, and readers work
 * on the snapshot getListeners returns. A listener added or removed mid-notification therefore
 * counts only from the next snapshot. A holder class makes the single instance at the first
 * getInstance call.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityOpStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the quality switch state listeners, each once, in registration order.
 */
public class QualityOpStateManager {
    private final List<QualityOpStateListener> listeners = new ArrayList<>();

    public synchronized void addListener(QualityOpStateListener listener) {
        // A null or already-present listener is ignored, so each listener is told once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(QualityOpStateListener listener) {
        listeners.remove(listener);
    }

    /** A copy, so listeners may (un)register while being told. */
    public synchronized List<QualityOpStateListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public static QualityOpStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final QualityOpStateManager INSTANCE = new QualityOpStateManager();
    }

    private QualityOpStateManager() {
    }
}
