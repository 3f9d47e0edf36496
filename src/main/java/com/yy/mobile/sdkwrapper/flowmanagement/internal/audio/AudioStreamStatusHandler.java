package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the audio stream state of each uid, as the live kit last reported it.
 */
public class AudioStreamStatusHandler {
    private static final String TAG = "AudioStreamStatusHandler";

    private final Map<Long, Integer> uidStates = new HashMap<>();

    public synchronized void onAudioStreamStatusInfo(MediaVideoMsg.LiveAudioStreamStatusInfo info) {
        LogUtil.info(TAG, "onAudioStreamStatusInfo: %s", info);
        if (info != null && info.uidStates != null) {
            uidStates.putAll(info.uidStates);
        }
    }

    /** The last reported state of the uid's audio stream, or null. */
    public synchronized Integer getAudioStreamState(long uid) {
        return uidStates.get(uid);
    }

    public static AudioStreamStatusHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final AudioStreamStatusHandler INSTANCE = new AudioStreamStatusHandler();
    }

    private AudioStreamStatusHandler() {
    }
}
