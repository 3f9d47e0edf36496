package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo;

import com.yy.yylivekit.model.LiveInfo;

import java.util.List;

/**
 * Told when the live infos of the channel are added, removed or updated.
 */
public interface LiveInfoChangeListener {
    void onAddLiveInfos(List<LiveInfo> addInfos);

    void onRemoveLiveInfos(List<LiveInfo> removedInfos);

    /**
     * @param fromInfos the live infos before the update
     * @param toInfos   the same live infos after it
     */
    void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos);
}
