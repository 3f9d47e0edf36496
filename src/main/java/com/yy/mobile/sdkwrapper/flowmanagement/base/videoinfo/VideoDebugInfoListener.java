package com.yy.mobile.sdkwrapper.flowmanagement.base.videoinfo;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoDebugInfo;

import java.util.List;

/**
 * Told when the debug info of the watched video changes.
 */
public interface VideoDebugInfoListener {
    void onVideoDebugInfoUpdate(List<VideoDebugInfo> infos);
}
