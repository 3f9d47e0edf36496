package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.streamcompat;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;

/**
 * The channel's video streams, in the terms of the older stream API.
 */
public interface VideoStreamCompat {
    int getVideoStreamListSize();

    long getFirstVideoStreamUid();

    long getSecondVideoStreamUid();

    long getUidByMicPos(int micPos);

    boolean hasVideoStream(long uid);

    PlayInfo getFistMicVideoPlayInfo();

    int getVideoAppId();
}
