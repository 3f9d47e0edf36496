/*
 * Wraps one VideoSizeInfo so it can travel as a typed event. The info is kept by reference, so
 * later changes to its mutable micNo or videoStreamCount show through this event.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.event.audience.videosize;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;

/**
 * The size of a video changed.
 */
public class VideoSizeChangeEvent {
    private final VideoSizeInfo videoSizeInfo;

    public VideoSizeChangeEvent(VideoSizeInfo videoSizeInfo) {
        this.videoSizeInfo = videoSizeInfo;
    }

    public VideoSizeInfo getVideoSizeInfo() {
        return videoSizeInfo;
    }

    @Override
    public String toString() {
        return "VideoSizeChangeEvent{" + videoSizeInfo + '}';
    }
}
