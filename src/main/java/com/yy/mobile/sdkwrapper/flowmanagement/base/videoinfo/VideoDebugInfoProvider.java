package com.yy.mobile.sdkwrapper.flowmanagement.base.videoinfo;

/**
 * Gives the debug info of the watched video to its listeners.
 */
public interface VideoDebugInfoProvider {
    void addVideoDebugInfoUpdateListener(VideoDebugInfoListener listener);

    void removeVideoDebugInfoUpdateListener(VideoDebugInfoListener listener);
}
