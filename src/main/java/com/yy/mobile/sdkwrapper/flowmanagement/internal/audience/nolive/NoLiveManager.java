/*
 * Tracks whether the channel has any video stream and posts HasVideoStreamEvent or
 * NoVideoStreamEvent on EventBus as that changes. After init registers it with LiveInfoManager,
 * each add, remove or update of live infos, and each onNoLiveInfoSetNotify, runs checkNoLive,
 * which reads the video stream count from StreamCompatManager. A positive count cancels any
 * pending no-live timer and posts the has-video event only if it has not been posted since the
 * last no-live event or reset. A zero count restarts a timer whose callback, on the Android main
 * thread, marks the channel no-live and posts the no-video event.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.nolive;

import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.HasVideoStreamEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.NoVideoStreamEvent;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.yylivekit.model.LiveInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Description: 无直播管理
 * <ul>
 * <li> 当频道的流数量为 0 时，延迟通知无直播回调，
 *      当频道的流数量从 0 变大时，直接通知有直播回调
 * </ul>
 *
 */
public class NoLiveManager implements LiveInfoChangeListener {
    private static final String TAG = "NoLiveManager";
    /**
     * Even with zero delay, the notification goes through Observable.timer and observeOn. The
     * no-live event is therefore posted later on the main thread, and a positive count checked
     * before that callback runs can still cancel it.
     */
    private static final long NO_LIVE_DELAY_NOTIFY_IN_MILLIS = 0;
    private boolean mIsCurrentNoLive;
    /**
     * Gates the has-video event. It is set after that event is posted and cleared by a no-live
     * event or by reset, so a run of positive counts posts the event only once.
     */
    private boolean mHasNotifyFistHasVideo = false;

    private Disposable mNoLiveDelayDisposable;

    /**
     * <ul>
     *     <li>初始化</li>
     * </ul>
     */
    public void init() {
        LogUtil.info(TAG, "init called");
        // Starts out as not no-live, and registration comes after, so listener callbacks are what
        // first drive the state.
        updateIsCurrentNoLive(false);
        LiveInfoManager.getInstance().addLiveInfoChangeListener(this);
    }

    /**
     * <ul>
     *     <li>收到无直播信息设置通知后，检查是否无直播</li>
     * </ul>
     */
    public void onNoLiveInfoSetNotify() {
        LogUtil.info(TAG, "onNoLiveInfoSetNotify called");
        checkNoLive();
    }

    /**
     * 是否是无人直播
     *
     * @return true if this channel is no live
     */
    public boolean isCurrentNoLive() {
        return mIsCurrentNoLive;
    }

    /**
     * <ul>
     *     <li>重置状态</li>
     * </ul>
     */
    public void reset() {
        LogUtil.info(TAG, "reset called");
        // Cancelled first so that a timer started before reset cannot fire afterwards and mark the
        // fresh state as no-live.
        cancelNoLiveNotifyTask();
        updateIsCurrentNoLive(false);
        // Cleared so that the first positive count after reset posts HasVideoStreamEvent again.
        mHasNotifyFistHasVideo = false;
    }

    /**
     * <ul>
     *     <li>发送无直播回调</li>
     * </ul>
     */
    private void notifyNoVideoStream() {
        LogUtil.info(TAG, "======notifyNoVideoStream called======");
        updateIsCurrentNoLive(true);
        // Clearing this lets the next positive count post HasVideoStreamEvent again after this
        // no-live event.
        updateHasNotifyFistHasVideo(false);
        EventBus.getDefault().post(new NoVideoStreamEvent());
    }

    /**
     * <ul>
     *     <li>通知有直播回调</li>
     * </ul>
     */
    private void notifyHasVideoStream() {
        LogUtil.info(TAG, "notifyHasVideoStream called");
        cancelNoLiveNotifyTask();
        updateIsCurrentNoLive(false);
        EventBus.getDefault().post(new HasVideoStreamEvent());
    }

    private void updateIsCurrentNoLive(boolean isCurrentNoLive) {
        LogUtil.info(TAG, "updateIsCurrentNoLive called with: isCurrentNoLive = [" + isCurrentNoLive + "]");
        this.mIsCurrentNoLive = isCurrentNoLive;
    }

    private void updateHasNotifyFistHasVideo(boolean hasNotifyFistHasVideo) {
        LogUtil.info(TAG, "updateHasNotifyFistHasVideo called with: from: %b, to: %b", mHasNotifyFistHasVideo, hasNotifyFistHasVideo);
        mHasNotifyFistHasVideo = hasNotifyFistHasVideo;
    }

    @Override
    public void onAddLiveInfos(List<LiveInfo> addInfos) {
        checkNoLive();
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> removedInfos) {
        checkNoLive();
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
        checkNoLive();
    }

    private void checkNoLive() {
        // 根据视频流数量判断是否无直播
        int size = StreamCompatManager.getInstance().getVideoStreamListSize();
        LogUtil.info(TAG, "checkNoLive called，" + " streamCount: %d, isCurrentNoLive: %b, mHasNotifyFistHasVideo: %b", size, mIsCurrentNoLive, mHasNotifyFistHasVideo);
        if (size > 0) {  // 有直播，取消无直播通知任务
            cancelNoLiveNotifyTask();
            if (!mHasNotifyFistHasVideo) {
                notifyHasVideoStream();
                updateHasNotifyFistHasVideo(true);
            }
        } else {  // 无直播
            // Each zero count restarts the timer instead of stacking a second one. Nothing
            // suppresses repeats here, so every zero count not overtaken by a positive one leads
            // to its own NoVideoStreamEvent.
            startNoLiveNotifyTask();
        }
    }

    private void startNoLiveNotifyTask() {
        LogUtil.info(TAG, "startNoLiveNotifyTask called");
        // Disposing the previous subscription first keeps at most one pending no-live timer.
        cancelNoLiveNotifyTask();
        mNoLiveDelayDisposable = Observable.timer(NO_LIVE_DELAY_NOTIFY_IN_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        notifyNoVideoStream();
                    }
                }, RxUtils.errorConsumer(TAG + ":startNoLiveNotifyTask"));
    }

    private void cancelNoLiveNotifyTask() {
        LogUtil.info(TAG, "cancelNoLiveNotifyTask called");
        RxUtils.safeDispose(mNoLiveDelayDisposable);
    }

    public static NoLiveManager getInstance() {
        return NoLiveManager.InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private final static NoLiveManager INSTANCE = new NoLiveManager();
    }

    private NoLiveManager() {

    }
}
