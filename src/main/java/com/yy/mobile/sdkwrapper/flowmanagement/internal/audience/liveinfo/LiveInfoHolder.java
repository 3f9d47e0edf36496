package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo;

import com.yy.yylivekit.model.LiveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The live infos the channel has now, in the order they came.
 */
public class LiveInfoHolder {

    private final List<LiveInfo> liveInfos = new ArrayList<>();

    public synchronized void addLiveInfos(Collection<LiveInfo> infos) {
        for (LiveInfo info : infos) {
            liveInfos.remove(info);
            liveInfos.add(info);
        }
    }

    public synchronized void removeLiveInfos(Collection<LiveInfo> infos) {
        liveInfos.removeAll(infos);
    }

    /** Replaces each held live info by the equal one given; unknown ones are added. */
    public synchronized void updateLiveInfos(Collection<LiveInfo> infos) {
        for (LiveInfo info : infos) {
            int index = liveInfos.indexOf(info);
            if (index >= 0) {
                liveInfos.set(index, info);
            } else {
                liveInfos.add(info);
            }
        }
    }

    /** A copy of the held live infos. */
    public synchronized List<LiveInfo> getLiveInfos() {
        return new ArrayList<>(liveInfos);
    }

    /** The live infos of this uid (empty when none). */
    public synchronized List<LiveInfo> getLiveInfo(long uid) {
        return LiveInfoHelper.filterByUid(liveInfos, uid, false);
    }

    /** One business-info value of the live on this mic, or null. */
    public synchronized String getBizInfo(int micNo, String key) {
        for (LiveInfo info : LiveInfoHelper.filterByMicNo(liveInfos, micNo, false)) {
            String value = info.getBuzInfo().extras.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** How many video streams the held live infos have. */
    public synchronized int getVideoStreamSize() {
        return LiveInfoHelper.toPlayInfos(liveInfos).size();
    }

    /** The uid of the video on this mic position, or 0. */
    public synchronized long getUidByMicPos(int micPos) {
        List<LiveInfo> onMic = LiveInfoHelper.filterByMicPos(liveInfos, micPos, true);
        return onMic.isEmpty() ? 0 : onMic.get(0).uid;
    }

    public static LiveInfoHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LiveInfoHolder INSTANCE = new LiveInfoHolder();
    }

    private LiveInfoHolder() {
    }
}
