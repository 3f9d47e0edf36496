/*
 * Tracks the live infos belonging to one uid. Incoming lists are first narrowed to that uid
 * through LiveInfoHelper, then the base class drops entries already held. Removal matches by uid
 * alone and removes each matching entry from the local set. The uid is fixed at construction and
 * never changes.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid;

import android.support.annotation.NonNull;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UidVideoId extends VideoId {
    private static final String TAG = "UidVideoId";

    private long uid;

    public UidVideoId(long uid) {
        LogUtil.debug(TAG, "UidVideoId called with: uid = [" + uid + "]");
        this.uid = uid;
    }

    @Override
    @NonNull
    protected String getTag() {
        return TAG;
    }

    @NonNull
    @Override
    public Set<LiveInfo> getLiveInfosToAdd(List<LiveInfo> liveInfoList) {
        //收集其中当前uid匹配的liveinfo
        List<LiveInfo> resultList = LiveInfoHelper.filterByUid(liveInfoList, uid, true);
        LogUtil.debug(TAG, "getLiveInfosToAdd called with: liveInfoList = [" + liveInfoList + "], resultList:%s", resultList);
        return super.getLiveInfosToAdd(resultList);
    }

    @NonNull
    @Override
    public Set<LiveInfo> removeLiveInfoIfNeeded(List<LiveInfo> removeLiveInfos) {
        //收集指定uid的
        Set<LiveInfo> localRemoveList = new LinkedHashSet<>();
        for (LiveInfo liveInfo : removeLiveInfos) {
            // Membership is not checked, so a matching live info is returned even if it was never
            // held. Example: uid 7, held {}, input [X with uid 7] returns {X} and leaves the set
            // empty.
            boolean matchUid = LiveInfoHelper.matchUid(liveInfo, uid);
            if (matchUid) {
                liveInfos.remove(liveInfo);
                localRemoveList.add(liveInfo);
            }
        }
        LogUtil.debug(TAG, "removeLiveInfoIfNeeded called with: removeLiveInfos = [" + removeLiveInfos + "], localRemoveList: %s", localRemoveList);
        return localRemoveList;
    }

    @Override
    public String toString() {
        return "UidVideoId{" +
                "mUid=" + uid +
                ", mLiveInfos=" + liveInfos +
                '}';
    }
}
