/*
 * Takes quality-of-service callbacks from the live player and spreads them out. Most are logged
 * and forwarded to the video debug-info manager. Some also act elsewhere: a first-frame notice
 * posts a FirstFrameEvent on RxBus, and decoded size changes go to the audience video-size
 * handler. Changes to hasVideo go to VideoStatusManager, bitrate changes can update the audience
 * video quality, and play-delay reports become PlayDelayEvent posts on EventBus. The handler keeps
 * no per-player state. Its one shared field is a static counter that thins out delay logging, and
 * one instance is created lazily through a holder class.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videostatus.VideoStatusManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.FirstFrameEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.rxbus.RxBus;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.AudienceVideoQualityManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo.VideoDebugInfoManagerImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize.AudienceVideoSizeChangeEventHandlerImpl;
import com.yy.mobile.sdkwrapper.yylive.media.event.PlayDelayEvent;
import com.yy.mobile.util.log.Logger;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.LiveKitMsg;
import com.yy.yylivekit.model.VideoGearInfo;

/**
 * 质量通知回调，不影响功能 / 统计等的回调可集中在这里
 *
 */
public class QosEventHandler implements ILivePlayer.QosEventHandler {

    private static final String TAG = "QosEventHandler";

    @Override
    public void onUpdateVideoFps(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.FpsInfo fps) {
        Logger.info(TAG, "onUpdateVideoFps called with: liveInfo = [" + liveInfo + "], fps = [" + fps + "]");
    }

    @Override
    public void onLossVideoFrame(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoFrameLossInfo lossVideoFrame) {
    }

    @Override
    public void onFirstFrameNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.FirstFrameRenderNotify firstFrame) {
        Logger.info(TAG, "onFirstFrameNotify called with: liveInfo = [" + liveInfo + "], firstFrame = [" + firstFrame + "]");
        // The event carries no data, so subscribers learn that a first frame arrived but not for
        // which player or stream.
        RxBus.getDefault().post(new FirstFrameEvent());
    }

    @Override
    public void onVideoLostNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.NoVideoInfo info) {
        Logger.info(TAG, "onVideoLostNotify called with: liveInfo = [" + liveInfo + "], info = [" + info + "]");
    }

    @Override
    public void onVideoDecoderNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoDecoderInfo decoderInfo) {
        Logger.info(TAG, "onVideoDecoderNotify, type: %d, codecId: %d", decoderInfo.type, decoderInfo.codecId);
        VideoDebugInfoManagerImpl.getInstance().onVideoDecoderNotify(player, liveInfo, decoderInfo);
    }

    @Override
    public void onVideoCodeRateChange(ILivePlayer player, LiveInfo liveInfo, LiveKitMsg.VideoCodeRateChange codeRateInfo) {
        Logger.info(TAG, "onVideoCodeRateChangeNotify called with: codeRateInfo = [" + codeRateInfo + "], liveInfo = [" + liveInfo + "]");
        // The debug manager gets every bitrate change, including a null codeRateInfo and changes
        // from any mic position, before the filter below.
        VideoDebugInfoManagerImpl.getInstance().onVideoSelectedCodeRateChange(player, liveInfo, codeRateInfo);
        // Quality is updated only for a non-null change from mic position 0 or from a mixed
        // stream. For example, micNo 2 with isMix false is recorded for debug only. The gear info
        // is rebuilt from the change's quality, name and rate, and tagged with the player's
        // current line.
        if (null != codeRateInfo && (0 == liveInfo.micNo || liveInfo.isMix)){
            AudienceVideoQualityManager.getInstance().onVideoCodeRateChangeNotify(codeRateInfo.uid, player.getCurrentLine(),
                    VideoQuality.fromGearInfo(new VideoGearInfo(codeRateInfo.quality, codeRateInfo.codeRateName, codeRateInfo.codeRate)));
        }
    }

    @Override
    public void onVideoCodeRateList(ILivePlayer player, LiveInfo liveInfo, LiveKitMsg.VideoCodeRateInfo codeRateInfo) {
        Logger.info(TAG, "onVideoCodeRateNotify called with: , codeRateInfo = [" + codeRateInfo + "], player = [" + player + "], liveInfo = [" + liveInfo + "]");
        VideoDebugInfoManagerImpl.getInstance().onVideoCodeRateListChange(player, liveInfo, codeRateInfo);
    }

    @Override
    public void onVideoSizeChanged(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoSizeInfo sizeInfo) {
        Logger.info(TAG, "onVideoSizeChanged called with: , sizeInfo = [" + sizeInfo + "], player = [" + player + "], liveInfo = [" + liveInfo + "]");
        VideoDebugInfoManagerImpl.getInstance().onVideoSizeChanged(player, liveInfo, sizeInfo);
        // The same size info goes to the debug manager first and then to the handler for
        // decoded-size changes.
        AudienceVideoSizeChangeEventHandlerImpl.getInstance().onVideoDecodeSizeChanged(player, liveInfo, sizeInfo);
    }

    @Override
    public void onVideoEncodeInfoChange(ILivePlayer player, LiveInfo liveInfo, LiveKitMsg.VideoEncodeInfoChange videoEncodeInfoChange) {
        Logger.info(TAG, "onVideoEncodeInfoChange called with: player = [" + player + "], liveInfo = [" + liveInfo + "], videoEncodeInfoChange = [" + videoEncodeInfoChange + "]");
        VideoDebugInfoManagerImpl.getInstance().onVideoEncodeInfoChange(player, liveInfo, videoEncodeInfoChange);
    }

    @Override
    public void onVideoStatusChange(ILivePlayer player, LiveInfo liveInfo, boolean hasVideo) {
        Logger.info(TAG, "onVideoStatusChange called with: player = [" + player + "], liveInfo = [" + liveInfo + "], hasVideo = [" + hasVideo + "]");
        // Only the boolean is passed on. The player and liveInfo are logged but not forwarded, so
        // VideoStatusManager gets one flag that does not say which stream it belongs to.
        VideoStatusManager.getInstance().setHasVideo(hasVideo);
    }

    @Override
    public void onFirstFrameRenderNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.FirstFrameSeeInfo firstFrame) {
        Logger.info(TAG, "onFirstFrameRenderNotify() called with: player = [" + player + "], liveInfo = [" + liveInfo + "], firstFrame = [" + firstFrame + "]");
        // 首帧事件已在 onFirstFrameNotify 中发送，这里不需要通知
    }

    /**
     * Static counter shared by every delay report. A report is logged when the count before the
     * increment is divisible by 20. The first call sees 0, logs, and prints seq:1. The 21st call
     * sees 20, logs, and prints seq:21. Reports in between are not logged.
     */
    private static int delayLogCount = 0;
    @Override
    public void onVideoPlayDelayInfoEvent(long uid, int playDelay) {
        if (delayLogCount++ % 20 == 0) {
            Logger.info(TAG, "onVideoPlayDelayInfoEvent() called with: uid = [" + uid + "], playDelay = [" + playDelay + "], seq:" + delayLogCount);
        }
        // The event is posted for every report, whether or not it was logged.
        EventBus.getDefault().post(new PlayDelayEvent(uid, playDelay));
    }

    /**
     * Returns the interface type from a lazily created holder instance, as in the other player
     * event handlers.
     */
    public static ILivePlayer.QosEventHandler getInstance() {
        return QosEventHandlerHolder.INSTANCE;
    }

    private static final class QosEventHandlerHolder {
        private static final QosEventHandler INSTANCE = new QosEventHandler();
    }

    /**
     * The private constructor makes getInstance the only way to get the handler.
     */
    private QosEventHandler() {}
}
