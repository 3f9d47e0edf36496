/*
 * Answers queries about the current video streams by reading the live info holder on every call.
 * It also broadcasts the stream count on EventBus whenever live infos change. Nothing is cached
 * here: each getter converts or filters the holder's live infos afresh and logs its result. Unlike
 * VideoStreamChangedCompatImpl, this singleton subscribes only when init is called, so no count
 * event is posted before init runs.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.streamcompat;

import android.support.annotation.Nullable;

import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamListSizeEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.CollectionUtils;

import java.util.List;

/**
 * 视频流的相关兼容
 */
public class VideoStreamCompatImpl implements LiveInfoChangeListener, VideoStreamCompat {

    private static final String TAG = "VideoStreamCompatImpl";

    private static final class InstanceHolder {
        private static final VideoStreamCompatImpl INSTANCE = new VideoStreamCompatImpl();
    }

    public static VideoStreamCompatImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private VideoStreamCompatImpl() {
    }

    public void init() {
        // Each call adds this listener again; whether repeats are ignored depends on the live info
        // manager.
        LiveInfoManager.getInstance().addLiveInfoChangeListener(this);
    }

    @Override
    public int getVideoStreamListSize() {
        int videoStreamListSize = LiveInfoHolder.getInstance().getVideoStreamSize();
        LogUtil.i(TAG, "getVideoStreamListSize: %d", videoStreamListSize);
        return videoStreamListSize;
    }

    @Override
    public long getFirstVideoStreamUid() {
        // The first stream is taken as the one at mic position 0, not the first entry of the list;
        // getSecondVideoStreamUid uses position 1.
        long firstVideoStreamUid = LiveInfoHolder.getInstance().getUidByMicPos(0);
        LogUtil.i(TAG, "getFirstVideoStreamUid: %d", firstVideoStreamUid);
        return firstVideoStreamUid;
    }

    @Override
    public long getSecondVideoStreamUid() {
        long secondVideoStreamUid = LiveInfoHolder.getInstance().getUidByMicPos(1);
        LogUtil.i(TAG, "getSecondVideoStreamUid: %d", secondVideoStreamUid);
        return secondVideoStreamUid;
    }

    @Override
    public long getUidByMicPos(int micPos) {
        long uid = LiveInfoHolder.getInstance().getUidByMicPos(micPos);
        LogUtil.i(TAG, "getUidByMicPos called with: uid: %d: micPos = [" + micPos + "]", uid);
        return uid;
    }

    @Override
    public boolean hasVideoStream(long uid) {
        List<LiveInfo> liveInfos = LiveInfoHolder.getInstance().getLiveInfos();
        List<LiveInfo> videoInfos = LiveInfoHelper.filterByUid(liveInfos, uid, true);
        // True when at least one live info remains after filtering by this uid with the flag set
        // to true.
        boolean hasVideo = !CollectionUtils.isEmpty(videoInfos);
        LogUtil.i(TAG, "hasVideoStream called with: uid = [" + uid + "], hasVideoStream: %b", hasVideo);
        return hasVideo;
    }

    @Override
    @Nullable
    public PlayInfo getFistMicVideoPlayInfo() {
        List<LiveInfo> liveInfos = LiveInfoHolder.getInstance().getLiveInfos();
        // Only live infos at mic position 0 are converted, and the first resulting play info is
        // returned. The method is marked Nullable, so callers must handle having no play info.
        List<LiveInfo> up = LiveInfoHelper.filterByMicPos(liveInfos, 0, true);
        List<PlayInfo> playInfos = LiveInfoHelper.toPlayInfos(up);
        PlayInfo info = (PlayInfo) CollectionUtils.getFirst(playInfos);
        LogUtil.i(TAG, "getFistMicVideoPlayInfo called, detail info, see source code, playInfo: %s", info);
        return info;
    }

    @Override
    public int getVideoAppId() {
        List<LiveInfo> liveInfos = LiveInfoHolder.getInstance().getLiveInfos();
        List<PlayInfo> playInfos = LiveInfoHelper.toPlayInfos(liveInfos);
        PlayInfo playInfo = (PlayInfo) CollectionUtils.getFirst(playInfos);

        // -1 means no play info was found. Otherwise the app id comes from the first play info
        // among all streams, not from mic position 0 in particular.
        int videoAppId = playInfo == null ? -1 : playInfo.appId;

        LogUtil.i(TAG, "getVideoAppId called, appId: %d, playInfo: %s", videoAppId, playInfo);
        return videoAppId;
    }

    @Override
    public void onAddLiveInfos(List<LiveInfo> liveInfos) {
        // The size event is posted on every add, remove or update, even when the count is
        // unchanged. An update that swaps one stream for another posts the same count again.
        notifyVideoStreamListSizeChange();
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> liveInfos) {
        notifyVideoStreamListSizeChange();
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
        notifyVideoStreamListSizeChange();
    }

    private void notifyVideoStreamListSizeChange() {
        // Reuses the public getter, so each notification also writes that getter's log line.
        int streamSize = getVideoStreamListSize();
        LogUtil.i(TAG, "notifyVideoStreamListSizeChange, streamSize: %d", streamSize);
        // Posted on EventBus, while the per-stream arrive and stop events in
        // VideoStreamChangedCompatImpl go through RxBus.
        EventBus.getDefault().post(new VideoStreamListSizeEvent(streamSize));
    }

}
