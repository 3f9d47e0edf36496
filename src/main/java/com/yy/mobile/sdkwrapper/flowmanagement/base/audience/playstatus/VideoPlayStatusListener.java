package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;

/**
 * Told when a stream's play status changes.
 */
public interface VideoPlayStatusListener {
    void onPlayStatusChanged(PlayInfo playInfo, VideoPlayStatus status);
}
