/*
 * Holds one flag, set by whatever code reports the player's video state and read by any caller.
 * The nested holder class creates the single instance on the first getInstance call.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videostatus;

import com.yy.mobile.util.log.LogUtil;

/**
 * Whether the played stream currently shows video, as the player last reported.
 */
public class VideoStatusManager {
    private static final String TAG = "VideoStatusManager";
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without
     * locking. It reads false until the first setHasVideo call.
     */
    private volatile boolean hasVideo;

    public void setHasVideo(boolean hasVideo) {
        LogUtil.info(TAG, "setHasVideo: %b", hasVideo);
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public static VideoStatusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final VideoStatusManager INSTANCE = new VideoStatusManager();
    }

    private VideoStatusManager() {
    }
}
