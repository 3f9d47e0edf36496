/*
 * The registration point for VideoSizeChangeListener instances, each of which receives a
 * VideoSizeInfo per reported size.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize;

/**
 * Where video size listeners register.
 */
public interface VideoSizeChangeRegistry {
    void addVideoSizeListener(VideoSizeChangeListener listener);

    void removeVideoSizeListener(VideoSizeChangeListener listener);
}
