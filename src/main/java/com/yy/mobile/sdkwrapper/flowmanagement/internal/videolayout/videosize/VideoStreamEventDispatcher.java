/*
 * Turns decode-size callbacks and stream arrive or stop events into VideoSizeInfo objects. Each
 * one is posted as an RxBus event, passed to registered listeners, and then stored in the shared
 * VideoSizeDataHolder. A newly added listener is replayed every stored size at once, so it does
 * not miss sizes reported before it registered. init clears the stored sizes for a new session,
 * and stopping a stream removes its size without telling any listener.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeChangeHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamArriveEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamStopEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.videosize.VideoSizeChangeEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.rxbus.RxBus;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频尺寸事件调度器。
 */

public class VideoStreamEventDispatcher implements VideoSizeChangeHandler {

    private static final String TAG = "AudienceVideoSizeChangeEventHandlerImpl";

    private List<VideoSizeListener> listeners = new ArrayList<>();

    private VideoSizeDataHolder sizeDataHolder = VideoSizeDataHolder.getInstance();

    @Override
    public void addListener(VideoSizeListener listener) {
        LogUtil.info(TAG, "addListener called with: listener = [" + listener + "]");
        // The replay runs after the listener is added, in the holder's insertion order; duplicate
        // listeners are not filtered.
        listeners.add(listener);
        for (VideoSizeInfo sizeInfo : sizeDataHolder.getVideoSizeMap().values()) {
            LogUtil.info(TAG, "notify video size change on addListener, listener: %s, sizeInfo：%s", listener, sizeInfo);
            listener.onVideoSizeChanged(sizeInfo);
        }
    }

    @Override
    public void removeListener(VideoSizeListener listener) {
        listeners.remove(listener);
    }

    public void init() {
        LogUtil.info(TAG, "init called");
        sizeDataHolder.clear();
    }

    public void onVideoDecodeSizeChanged(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoSizeInfo sizeChangeInfo) {
        VideoSizeInfo sizeInfo = new VideoSizeInfo(liveInfo.uid, sizeChangeInfo.width, sizeChangeInfo.height, liveInfo.isMix, VideoSizeInfo.ChangeFrom.VIDEO_DECODE);

        sizeInfo.videoStreamCount = StreamCompatManager.getInstance().getVideoStreamListSize();
        // A mixed stream has no single mic, so its micNo is -1.
        sizeInfo.micNo = (liveInfo.isMix) ? -1 : liveInfo.micNo;
        LogUtil.info(TAG, "onVideoDecodeSizeChanged: %s", sizeInfo);
        // Listeners are notified before the holder is updated, so a listener that reads the holder
        // inside its callback still sees the previous size.
        notifyVideoSizeChange(sizeInfo);
        sizeDataHolder.updateVideoSize(liveInfo, sizeInfo);
    }

    private void notifyVideoSizeChange(VideoSizeInfo videoSizeInfo) {
        LogUtil.info(TAG, "notifyVideoSizeChange called with: videoSizeInfo = [" + videoSizeInfo + "]");
        // The bus event is posted before the direct listeners are called.
        RxBus.getInstance().post(new VideoSizeChangeEvent(videoSizeInfo));
        for (VideoSizeListener listener : listeners) {
            listener.onVideoSizeChanged(videoSizeInfo);
        }
    }

    public void onVideoStreamArrive(VideoStreamArriveEvent event) {
        LogUtil.info(TAG, "onVideoStreamArrive called with: event = [" + event + "]");
        // Sizes from streams are tagged VIDEO_STREAM so that a later decode of a mixed stream can
        // drop them from the holder.
        VideoSizeInfo sizeInfo = new VideoSizeInfo(event.getUid(), event.getWidth(), event.getHeight(), event.isMix(), VideoSizeInfo.ChangeFrom.VIDEO_STREAM);
        sizeInfo.micNo = event.getMicNo();
        sizeInfo.videoStreamCount = StreamCompatManager.getInstance().getVideoStreamListSize();
        notifyVideoSizeChange(sizeInfo);
        sizeDataHolder.updateStreamVideoSize(event.getUid(), sizeInfo);
    }

    public void onVideoStreamStop(VideoStreamStopEvent event) {
        LogUtil.info(TAG, "onVideoStreamStop called with: event = [" + event + "]");
        // Only the stored size is dropped; neither listeners nor the bus hear of the stop.
        sizeDataHolder.removeVideoSize(event.getUid());
    }


    /**
     * Holder-class singleton, created once on the first call.
     */
    public static VideoStreamEventDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final VideoStreamEventDispatcher INSTANCE = new VideoStreamEventDispatcher();
    }

    private VideoStreamEventDispatcher() {
    }
}
