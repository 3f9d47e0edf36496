package com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;

/**
 * Told the size of a video (from its stream or its decoder).
 */
public interface VideoSizeChangeListener {
    void onVideoSizeChanged(VideoSizeInfo videoSizeInfo);
}
