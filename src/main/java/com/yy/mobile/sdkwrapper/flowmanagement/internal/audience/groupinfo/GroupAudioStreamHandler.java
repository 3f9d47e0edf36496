package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.groupinfo;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.util.log.LogUtil;

/**
 * Keeps the last audio stream status of the channel's stream groups.
 */
public class GroupAudioStreamHandler {
    private static final String TAG = "GroupAudioStreamHandler";

    private volatile MediaVideoMsg.LiveAudioStreamStatusInfo lastStatus;

    public void onAudioStreamStatusInfo(MediaVideoMsg.LiveAudioStreamStatusInfo info) {
        LogUtil.info(TAG, "onAudioStreamStatusInfo: %s, groups: %s", info, GroupInfoManager.getInstance().getGroupInfos());
        lastStatus = info;
    }

    public MediaVideoMsg.LiveAudioStreamStatusInfo getLastStatus() {
        return lastStatus;
    }

    public static GroupAudioStreamHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final GroupAudioStreamHandler INSTANCE = new GroupAudioStreamHandler();
    }

    private GroupAudioStreamHandler() {
    }
}
