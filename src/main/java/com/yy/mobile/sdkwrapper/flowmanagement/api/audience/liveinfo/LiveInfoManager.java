/*
 * Applies the live kit's changes to live infos in one place. Each add, remove or update copies the
 * incoming set into a list and stores that list in LiveInfoHolder. Only then does it pass the same
 * list to every listener, so a listener that reads the holder already sees the change. Listeners
 * sit in a copy-on-write list, so they can register or unregister while being told without
 * disturbing the loop in progress. A holder class makes the single instance lazily.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the live infos the live kit adds, removes and updates: stores them in
 * {@link LiveInfoHolder} first, then tells each registered listener, in order.
 */
public class LiveInfoManager {
    private static final String TAG = "LiveInfoManager";

    private final List<LiveInfoChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addLiveInfoChangeListener(LiveInfoChangeListener listener) {
        addLiveInfoChangeListener(listener, false);
    }

    /**
     * @param first whether the listener goes before those already registered, so that it sees a
     *              change before them
     */
    public synchronized void addLiveInfoChangeListener(LiveInfoChangeListener listener, boolean first) {
        // Null and already-registered listeners are ignored, so each listener is told once per
        // change.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        // Inserting at the head puts this listener before every earlier one, even one that was
        // itself added first.
        if (first) {
            listeners.add(0, listener);
        } else {
            listeners.add(listener);
        }
    }

    public void removeLiveInfoChangeListener(LiveInfoChangeListener listener) {
        listeners.remove(listener);
    }

    public void addLiveInfoSet(Set<LiveInfo> liveInfos) {
        List<LiveInfo> added = new ArrayList<>(liveInfos);
        LiveInfoHolder.getInstance().addLiveInfos(added);
        LogUtil.info(TAG, "addLiveInfoSet: %s, listeners: %d", added, listeners.size());
        for (LiveInfoChangeListener listener : listeners) {
            listener.onAddLiveInfos(added);
        }
    }

    public void removeLiveInfoSet(Set<LiveInfo> liveInfos) {
        List<LiveInfo> removed = new ArrayList<>(liveInfos);
        LiveInfoHolder.getInstance().removeLiveInfos(removed);
        LogUtil.info(TAG, "removeLiveInfoSet: %s, listeners: %d", removed, listeners.size());
        for (LiveInfoChangeListener listener : listeners) {
            listener.onRemoveLiveInfos(removed);
        }
    }

    public void updateLiveInfoSet(Set<LiveInfo> fromSet, Set<LiveInfo> toSet) {
        List<LiveInfo> from = new ArrayList<>(fromSet);
        List<LiveInfo> to = new ArrayList<>(toSet);
        // The holder is given only the after-update infos, while listeners get both the before and
        // the after lists.
        LiveInfoHolder.getInstance().updateLiveInfos(to);
        LogUtil.info(TAG, "updateLiveInfoSet: from %s to %s, listeners: %d", from, to, listeners.size());
        for (LiveInfoChangeListener listener : listeners) {
            listener.onUpdateLiveInfos(from, to);
        }
    }

    public static LiveInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Class initialisation of this holder makes the instance at the first getInstance call and
     * keeps it to one.
     */
    private static final class InstanceHolder {
        private static final LiveInfoManager INSTANCE = new LiveInfoManager();
    }

    private LiveInfoManager() {
    }
}
