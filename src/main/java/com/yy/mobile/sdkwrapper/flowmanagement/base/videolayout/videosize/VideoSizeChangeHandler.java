package com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize;

/**
 * Where the stream video size listeners register.
 */
public interface VideoSizeChangeHandler {
    void addListener(VideoSizeListener listener);

    void removeListener(VideoSizeListener listener);
}
