/*
 * Holds live infos with no filter: the inherited getLiveInfosToAdd accepts every incoming entry
 * not already held. Removal takes only entries present in the local set and returns them in the
 * order given. An empty or unmatched input leaves the state unchanged and returns an empty set.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid;

import android.support.annotation.NonNull;

import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MixVideoId extends VideoId {
    private static final String TAG = "MixVideoId";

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
            // Example: held {A, B}, input [B, C] removes B and returns {B}; C is ignored because
            // it was never held.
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
        return "MixVideoId{" +
                "mLiveInfos=" + liveInfos +
                '}';
    }
}
