/*
 * Tracks the live infos subscribed for one mic number, together with the uids of every stream
 * added, so a removal can match either by mic or by a remembered uid. Incoming lists are first
 * narrowed to this mic and then reduced by the base class to entries not yet held. Adding stores
 * the live infos in the base set and records their uids. Clearing empties both sets, so the uid
 * set does not outlive the subscriptions it came from.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid;

import android.support.annotation.NonNull;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MicNoVideoId extends VideoId {
    private static final String TAG = "MicNoVideoId";
    private int micNo;
    /**
     * Uids are added on each add but never dropped on removal; only clearLiveInfos empties this
     * set.
     */
    private Set<Long> uids = new LinkedHashSet<>();  //记录具体uid的订阅信息

    public MicNoVideoId(int micNo) {
        LogUtil.debug(TAG, "MicNoVideoId called with: micNo = [" + micNo + "]");
        this.micNo = micNo;
    }

    @Override
    @NonNull
    protected String getTag() {
        return TAG;
    }

    @NonNull
    @Override
    public Set<LiveInfo> getLiveInfosToAdd(List<LiveInfo> liveInfoList) {
        List<LiveInfo> filterLiveInfos = LiveInfoHelper.filterByMicNo(liveInfoList, micNo, true);
        return super.getLiveInfosToAdd(filterLiveInfos);
    }

    @NonNull
    @Override
    public Set<LiveInfo> removeLiveInfoIfNeeded(List<LiveInfo> removeLiveInfos) {
        LogUtil.debug(TAG, "before removeLiveInfoIfNeeded called with: fullRemovedLiveInfos = [" + removeLiveInfos + "], local live infos: %s", liveInfos);
        //接下来找到移除live info中，是当前videoid订阅的部分，从而标出“真正”无效的订阅
        //有部分订阅情况下的移除在这里操作，或者只可能移除自己订阅的情况
        Set<LiveInfo> localRemoveList = new LinkedHashSet<>();
        // Example: mic 2 with uid 100 recorded; a removed live info on mic 3 carrying uid 100
        // still fails the mic check, matches the uid, and is dropped and reported. It is reported
        // even when it was not held locally.
        for (LiveInfo removeLiveInfo : removeLiveInfos) {
            boolean matchMicNo = LiveInfoHelper.matchMicNo(removeLiveInfo, micNo); //移除按micNo订阅，则移除该mic直接移除

            if (matchMicNo) {
                liveInfos.remove(removeLiveInfo);
                localRemoveList.add(removeLiveInfo);
            } else { //按uid订阅，只移除订阅的uid项
                // One matching uid is enough, so the loop stops at the first match to avoid
                // duplicate work.
                for (long uid : uids) {
                    boolean matchUid = LiveInfoHelper.matchUid(removeLiveInfo, uid);
                    if (matchUid) {
                        liveInfos.remove(removeLiveInfo);
                        localRemoveList.add(removeLiveInfo);
                        break;
                    }
                }
            }
        }
        LogUtil.debug(TAG, "after removeLiveInfoIfNeeded called with: fullRemovedLiveInfos = [" + removeLiveInfos + "], local live infos: %s, localRemovedLiveInfos: %s", liveInfos, localRemoveList);
        return localRemoveList;
    }

    @Override
    public void addLiveInfos(Set<LiveInfo> liveInfoSet) {
        super.addLiveInfos(liveInfoSet);
        // The base set is updated first, then uids are read from the same set through
        // LiveInfoHelper.getPlayInfos.
        addUidSet(liveInfoSet);
    }

    @Override
    public void clearLiveInfos() {
        super.clearLiveInfos();
        // Both sets are reset together so uid matching in removeLiveInfoIfNeeded cannot hit
        // streams from an earlier subscription.
        uids.clear();
    }

    private void addUidSet(Set<LiveInfo> externalliveInfos) {
        LogUtil.debug(TAG, "before addUidSet called with: current uid set: %s, liveInfos = [" + externalliveInfos + "]", uids);
        List<PlayInfo> playInfos = LiveInfoHelper.getPlayInfos(externalliveInfos);
        for (PlayInfo playInfo : playInfos) {
            uids.add(playInfo.uid);
        }
        LogUtil.debug(TAG, "after addUidSet called with: current uid set: %s, liveInfos = [" + externalliveInfos + "]", uids);
    }

    @Override
    public String toString() {
        return "MicNoVideoId{" +
                "mMicNo=" + micNo +
                ", mUids=" + uids +
                ", mLiveInfos=" + liveInfos +
                '}';
    }
}
