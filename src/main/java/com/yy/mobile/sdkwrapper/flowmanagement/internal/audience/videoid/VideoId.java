/*
 * Base for the subscription holders, which share one set of live infos whose membership decides
 * what is new, what is an update and what is removed. Query methods compute a result from that set
 * without changing it, while addLiveInfos, updateLiveInfos and clearLiveInfos change it.
 * Subclasses supply a log tag and their own removal rule, and may narrow the add list before
 * calling up.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid;

import android.support.annotation.NonNull;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.util.exception.ExceptionUtil;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class VideoId {

    /**
     * A HashSet, so membership and removal rest on LiveInfo equals and hashCode, and iteration
     * order is not defined.
     */
    protected Set<LiveInfo> liveInfos = new HashSet<>();

    @NonNull
    protected abstract String getTag();

    @NonNull
    public Set<LiveInfo> getLiveInfosToAdd(List<LiveInfo> liveInfoList) {
        Set<LiveInfo> localAddLiveInfos = new LinkedHashSet<>();
        for (LiveInfo liveInfo : liveInfoList) {
            if (!liveInfos.contains(liveInfo)) {
                localAddLiveInfos.add(liveInfo);
            }
        }
        return localAddLiveInfos;
    }

    @NonNull
    public Set<LiveInfo> getLiveInfosToUpdate(List<LiveInfo> liveInfoList) {
        Set<LiveInfo> resultList = new HashSet<>();
        for (LiveInfo liveInfo : liveInfoList) {
            if (liveInfos.contains(liveInfo)) {
                resultList.add(liveInfo);
            }
        }
        LogUtil.debug(getTag(), "getLiveInfosToUpdate called with: liveInfoList = [" + liveInfoList + "], resultList: %s", resultList);
        return resultList;
    }

    @NonNull
    public abstract Set<LiveInfo> removeLiveInfoIfNeeded(List<LiveInfo> input);

    public void addLiveInfos(Set<LiveInfo> liveInfoSet) {
        LogUtil.debug(getTag(), "addLiveInfos called with: liveInfos = [" + liveInfoSet + "]");
        liveInfos.addAll(liveInfoSet);
    }

    public void updateLiveInfos(Set<LiveInfo> liveInfoSet) {
        LogUtil.debug(getTag(), "before updateLiveInfos called with: liveInfos = [" + liveInfoSet + "], localLiveInfos: %s", liveInfos);
        for (LiveInfo liveInfo : liveInfoSet) {
            boolean contains = liveInfos.contains(liveInfo);
            // Set.add keeps the existing element when an equal one is present, so adding alone
            // would leave the old instance stored.
            if (contains) {
                liveInfos.remove(liveInfo);  //会根据是否相等，所以要先remove，不能用equals或者hashcode去代替
                liveInfos.add(liveInfo);
            } else {
                // Entries not held are only logged; an update never adds a new subscription.
                ExceptionUtil.logError(getTag(), "updateLiveInfos: live info not found: %s, localLiveInfos: %s, externalLiveInfos: %s", liveInfo,
                        liveInfos, liveInfoSet);
            }
        }
        LogUtil.debug(getTag(), "after updateLiveInfos called with: liveInfos = [" + liveInfoSet + "], localLiveInfos: %s", liveInfos);
    }

    public boolean hasVideo() {
        // The answer depends only on the current set, so it becomes false once the set is cleared.
        boolean hasVideo = LiveInfoHelper.hasVideo(liveInfos);
        LogUtil.debug(getTag(), "hasVideo called: %b, liveInfos: %s", hasVideo, liveInfos);
        return hasVideo;
    }

    public void clearLiveInfos() {
        LogUtil.debug(getTag(), "clearLiveInfos called: %s", liveInfos);
        liveInfos.clear();
    }
}
