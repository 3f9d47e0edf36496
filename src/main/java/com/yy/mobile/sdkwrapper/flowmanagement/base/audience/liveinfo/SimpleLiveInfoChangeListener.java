package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo;

import com.yy.yylivekit.model.LiveInfo;

import java.util.List;

/**
 * A listener that ignores every change; subclasses override what they need.
 */
public class SimpleLiveInfoChangeListener implements LiveInfoChangeListener {
    @Override
    public void onAddLiveInfos(List<LiveInfo> addInfos) {
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> removedInfos) {
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
    }
}
