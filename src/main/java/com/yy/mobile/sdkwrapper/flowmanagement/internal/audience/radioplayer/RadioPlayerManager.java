package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.radioplayer;

import com.yy.mobile.util.log.LogUtil;

/**
 * The audio-only (radio) playing of the audience; started with the audience manager. Audio-only
 * play itself is done by the audio manager when live infos arrive.
 */
public class RadioPlayerManager {
    private static final String TAG = "RadioPlayerManager";

    public void init() {
        LogUtil.info(TAG, "init called");
    }

    public static RadioPlayerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final RadioPlayerManager INSTANCE = new RadioPlayerManager();
    }

    private RadioPlayerManager() {
    }
}
