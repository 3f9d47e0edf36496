/*
 * Holds live infos with no filter, accepting any incoming entry not already held through the
 * inherited getLiveInfosToAdd. Removal takes only entries present in the local set and returns
 * them in input order. An empty or unmatched input leaves the set unchanged.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid;

import android.support.annotation.NonNull;

import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class WhateverVideoId extends VideoId {
    private static final String TAG = "WhateverVideoId";

    @Override
    @NonNull
    protected String getTag() {
        return TAG;
    }

    @NonNull
    @Override
    public Set<LiveInfo> removeLiveInfoIfNeeded(List<LiveInfo> removeLiveInfos) {
        LogUtil.debug(TAG, "before removeLiveInfoIfNeeded called with: removeLiveInfos = [" + removeLiveInfos + "], localLiveInfo: %s", liveInfos);
        Set<LiveInfo> localRemoveList = new LinkedHashSet<>();
        for (LiveInfo liveInfo : removeLiveInfos) {
            // Example: held {A}, input [A, A, B] removes A once and returns {A}; the second A and
            // B find nothing.
            boolean contains = liveInfos.contains(liveInfo);
            if (contains) {
                liveInfos.remove(liveInfo);
                localRemoveList.add(liveInfo);
            }
        }
        LogUtil.debug(TAG, "after removeLiveInfoIfNeeded called with: removeLiveInfos = [" + removeLiveInfos + "], localLiveInfo: %s", liveInfos);
        return localRemoveList;
    }

    @Override
    public String toString() {
        return "WhateverVideoId{" +
                "mLiveInfos=" + liveInfos +
                '}';
    }
}
