/*
 * Holds the quality listeners for whoever notifies them. Add and remove lock the manager, and
 * senders iterate the copy getListeners returns, so a change made during a notification takes
 * effect from the next one. A holder class makes the single instance lazily.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the quality listeners, each once, in registration order.
 */
public class QualityListenerManager {
    private final List<QualityListener> listeners = new ArrayList<>();

    public synchronized void addListener(QualityListener listener) {
        // Null and already-present listeners are ignored; the presence check uses equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(QualityListener listener) {
        listeners.remove(listener);
    }

    /** A copy, so listeners may (un)register while being told. */
    public synchronized List<QualityListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public static QualityListenerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final QualityListenerManager INSTANCE = new QualityListenerManager();
    }

    private QualityListenerManager() {
    }
}
