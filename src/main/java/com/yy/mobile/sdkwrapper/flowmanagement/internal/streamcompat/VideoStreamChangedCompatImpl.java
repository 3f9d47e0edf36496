/*
 * Turns live info change callbacks into per-stream arrive and stop events. On any add, remove or
 * update callback it rebuilds the play info list from the live info holder and diffs it against
 * the last snapshot it kept. For each removed or added entry it notifies the audience video size
 * handler and posts an event on RxBus. Stop events go out before arrive events, and the snapshot
 * is replaced only when something was added or removed. The constructor registers the listener, so
 * the first getInstance call subscribes it. Reset empties the snapshot, so the next change reports
 * every current stream as arrived.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.streamcompat;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamArriveEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamStopEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.rxbus.RxBus;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize.AudienceVideoSizeChangeEventHandlerImpl;
import com.yy.mobile.util.diff.CollectionDiff;
import com.yy.mobile.util.diff.DiffTriple;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据修改通知的兼容
 */
public class VideoStreamChangedCompatImpl implements LiveInfoChangeListener {

    private static final String TAG = "VideoStreamChangedCompatImpl";

    /**
     * Holds the last play info snapshot that each diff is taken against; it starts empty.
     */
    private List<PlayInfo> mCurrentPlayInfos = new ArrayList<>();

    private static final class InstanceHolder {
        private static final VideoStreamChangedCompatImpl INSTANCE = new VideoStreamChangedCompatImpl();
    }

    public static VideoStreamChangedCompatImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private VideoStreamChangedCompatImpl() {
        // Registering here means construction subscribes the listener; init only logs.
        LiveInfoManager.getInstance().addLiveInfoChangeListener(this);
    }

    public void init() {
        LogUtil.i(TAG, "init called");
    }

    public void reset() {
        LogUtil.i(TAG, "clear called");
        // After this, the next check treats every current play info as added and posts an arrive
        // event for each one.
        mCurrentPlayInfos.clear();
    }

    @Override
    public void onAddLiveInfos(List<LiveInfo> liveInfos) {
        // The lists passed to the callbacks are ignored; checkChange reads the full current state
        // from the holder instead.
        checkChange();
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> liveInfos) {
        checkChange();
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
        checkChange();
    }

    private void checkChange() {
        List<LiveInfo> currentLiveInfos = LiveInfoHolder.getInstance().getLiveInfos();
        List<PlayInfo> playInfos = LiveInfoHelper.toPlayInfos(currentLiveInfos);

        DiffTriple<List<PlayInfo>, List<PlayInfo>, List<PlayInfo>> diffTriple = CollectionDiff.diffLists(mCurrentPlayInfos, playInfos);
        // first holds the removed play infos, third the added ones.
        List<PlayInfo> removed = diffTriple.first;
        List<PlayInfo> added = diffTriple.third;

        // Example: an old snapshot [A, B] and a new list [B, C] give removed [A] and added [C].
        // That posts one stop event for A, then one arrive event for C, and the snapshot becomes
        // [B, C].
        boolean isVideoStreamArrive = !CollectionUtils.isEmpty(added);
        boolean isVideoStreamStop = !CollectionUtils.isEmpty(removed);

        // Stops are dispatched before arrivals within one check.
        if (isVideoStreamStop) {
            notifyVideoStreamStop(removed);
        }

        if (isVideoStreamArrive) {
            notifyVideoStreamArrive(added);
        }

        // With no additions or removals the old snapshot is kept unchanged.
        if (isVideoStreamStop || isVideoStreamArrive) {
            updateCurrentPlayInfo(playInfos);
        }
    }

    /**
     * 替换当前的播放信息列表
     */
    private void updateCurrentPlayInfo(List<PlayInfo> newPlayInfos) {
        LogUtil.i(TAG, "updateCurrentPlayInfo called with: oldPlayInfos: %s, newPlayInfos = [" + newPlayInfos + "]", mCurrentPlayInfos);
        // The new entries are copied into the existing list instead of keeping newPlayInfos, so
        // later changes to the caller's list do not alter the snapshot.
        mCurrentPlayInfos.clear();
        if (!CollectionUtils.isEmpty(newPlayInfos)) {
            mCurrentPlayInfos.addAll(newPlayInfos);
        }
    }

    /**
     * 流到达通知
     */
    private void notifyVideoStreamArrive(List<PlayInfo> playInfos) {
        LogUtil.i(TAG, "notifyVideoStreamArrive called with: playInfos = [" + playInfos + "]");
        for (PlayInfo playInfo : playInfos) {
            VideoStreamArriveEvent videoStreamArriveEvent = new VideoStreamArriveEvent(playInfo.uid, playInfo.sid, playInfo.videoWidth, playInfo.videoHeight, playInfo.micNo, playInfo.mediaType, playInfo.streamKey, playInfo.isMix);
            // The size handler is called directly, before the event is posted on the bus.
            AudienceVideoSizeChangeEventHandlerImpl.getInstance().onVideoStreamArrive(videoStreamArriveEvent);
            RxBus.getDefault().post(videoStreamArriveEvent);
        }
    }

    /**
     * 流关闭/移除通知
     */
    private void notifyVideoStreamStop(List<PlayInfo> playInfos) {
        LogUtil.i(TAG, "notifyVideoStreamStop called with: playInfos = [" + playInfos + "]");
        for (PlayInfo playInfo : playInfos) {
            // Stop events carry only the uid, so two removed streams from one uid produce two
            // events with the same content.
            VideoStreamStopEvent videoStreamStopEvent = new VideoStreamStopEvent(playInfo.uid);
            AudienceVideoSizeChangeEventHandlerImpl.getInstance().onVideoStreamStop(videoStreamStopEvent);
            RxBus.getDefault().post(videoStreamStopEvent);
        }
    }
}
