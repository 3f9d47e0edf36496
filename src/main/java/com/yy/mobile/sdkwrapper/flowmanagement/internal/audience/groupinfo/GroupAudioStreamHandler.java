/*
 * A singleton that handles audio stream status from the media library only by logging it next to a
 * snapshot of the groups held by GroupInfoManager. It keeps no state and changes nothing.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.groupinfo;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.util.log.LogUtil;

/**
 * Logs the audio stream status of the channel's stream groups.
 */
public class GroupAudioStreamHandler {
    private static final String TAG = "GroupAudioStreamHandler";

    public void onAudioStreamStatusInfo(MediaVideoMsg.LiveAudioStreamStatusInfo info) {
        // getGroupInfos returns a copy made under its lock, so formatting the log line does not
        // hold GroupInfoManager's lock.
        LogUtil.info(TAG, "onAudioStreamStatusInfo: %s, groups: %s", info, GroupInfoManager.getInstance().getGroupInfos());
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
