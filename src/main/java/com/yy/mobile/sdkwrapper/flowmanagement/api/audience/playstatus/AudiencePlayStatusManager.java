/*
 * Passes the players' status reports to listeners. updatePlayStatus turns the live info and stream
 * info into a PlayInfo through LiveInfoHelper, logs it, then tells every registered listener in
 * registration order. Listeners sit in a copy-on-write list, so a registration made during a
 * report does not disturb the loop in progress. A holder class makes the single instance at the
 * first getInstance call.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.StreamInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The play status of each played stream: the players' start,
 * playing and stop reports reach it, and it tells its listeners.
 */
public class AudiencePlayStatusManager {
    private static final String TAG = "AudiencePlayStatusManager";

    private final List<VideoPlayStatusListener> listeners = new CopyOnWriteArrayList<>();

    public void registerPlayStatusListener(VideoPlayStatusListener listener) {
        // Null and already-registered listeners are ignored, so each is told once per report.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void updatePlayStatus(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo, VideoPlayStatus status) {
        // The PlayInfo is built once and the same object goes to every listener.
        PlayInfo playInfo = LiveInfoHelper.toPlayInfo(liveInfo, streamInfo);
        LogUtil.info(TAG, "updatePlayStatus: %s, %s", playInfo, status);
        for (VideoPlayStatusListener listener : listeners) {
            listener.onPlayStatusChanged(playInfo, status);
        }
    }

    public static AudiencePlayStatusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final AudiencePlayStatusManager INSTANCE = new AudiencePlayStatusManager();
    }

    private AudiencePlayStatusManager() {
    }
}
