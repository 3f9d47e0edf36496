/*
 * One process-wide instance, built lazily by the holder class on the first getInstance call, that
 * does nothing with each audio stream status report except write it to the log.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.util.log.LogUtil;

/**
 * Logs the audio stream state of each uid, as the live kit reports it.
 */
public class AudioStreamStatusHandler {
    private static final String TAG = "AudioStreamStatusHandler";

    public void onAudioStreamStatusInfo(MediaVideoMsg.LiveAudioStreamStatusInfo info) {
        LogUtil.info(TAG, "onAudioStreamStatusInfo: %s", info);
    }

    public static AudioStreamStatusHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM loads the holder, and so builds the instance, only when getInstance first reads it,
     * which gives lazy, thread-safe creation without locks.
     */
    private static final class InstanceHolder {
        private static final AudioStreamStatusHandler INSTANCE = new AudioStreamStatusHandler();
    }

    private AudioStreamStatusHandler() {
    }
}
