/*
 * Gathers video size changes from decoder callbacks and stream arrival events and turns each into
 * a VideoSizeInfo tagged with its ChangeFrom source. Each one is posted as a VideoSizeChangeEvent
 * on RxBus, sent to the registered listeners, and then stored in the data holder. A listener
 * registered later is replayed every stored size at once. A stream stop only drops the stored
 * entry and notifies no one, and init clears all stored sizes.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeChangeRegistry;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamArriveEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamStopEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.videosize.VideoSizeChangeEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.rxbus.RxBus;
import com.yy.mobile.util.log.Logger;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类主要操作视频尺寸变化的相关事件, 即VideoSizeChangeRegistry相关接口
 */

public class AudienceVideoSizeChangeEventHandlerImpl implements VideoSizeChangeRegistry {

    private static final String LOG_TAG = "AudienceVideoSizeChangeEventHandlerImpl";

    /**
     * A plain list that allows duplicates, so a listener added twice gets every notification
     * twice, and remove drops only one copy.
     */
    private List<VideoSizeChangeListener> listeners = new ArrayList<>();
    private VideoSizeDataHolder dataHolder = VideoSizeDataHolder.getInstance();

    @Override
    public void addVideoSizeListener(VideoSizeChangeListener listener) {
        Logger.info(LOG_TAG, "addListener called with: listener = [" + listener + "]");
        // The listener joins the list before the replay, and if nothing is stored yet it gets no
        // call until the next change.
        listeners.add(listener);
        for (VideoSizeInfo sizeInfo : dataHolder.getVideoSizeMap().values()) {
            Logger.info(LOG_TAG, "notify video size change on addListener, listener: %s, sizeInfo：%s", listener, sizeInfo);
            listener.onVideoSizeChanged(sizeInfo);
        }
    }

    @Override
    public void removeVideoSizeListener(VideoSizeChangeListener listener) {
        listeners.remove(listener);
    }

    public void init() {
        Logger.info(LOG_TAG, "init called");
        // Drops sizes kept from earlier streams so new listeners are not replayed stale values,
        // while the registered listeners stay.
        dataHolder.clear();
    }

    public void onVideoDecodeSizeChanged(ILivePlayer iLivePlayer, LiveInfo liveInfo, MediaVideoMsg.VideoSizeInfo videoSizeInfo) {
        VideoSizeInfo sizeInfo = new VideoSizeInfo(
                liveInfo.uid,
                videoSizeInfo.width,
                videoSizeInfo.height,
                liveInfo.isMix,
                VideoSizeInfo.ChangeFrom.VIDEO_DECODE
        );
        sizeInfo.videoStreamCount = StreamCompatManager.getInstance().getVideoStreamListSize();
        // Mixed streams get micNo -1 whatever LiveInfo holds, so isMix true with micNo 2 still
        // gives -1.
        sizeInfo.micNo = liveInfo.isMix ? -1 : liveInfo.micNo;
        Logger.info(LOG_TAG, "onVideoDecodeSizeChanged: %s", sizeInfo);
        // Listeners and the bus see the new size before the holder stores it.
        notifyVideoSizeChange(sizeInfo);
        dataHolder.updateVideoSize(liveInfo, sizeInfo);
    }

    private void notifyVideoSizeChange(VideoSizeInfo videoSizeInfo) {
        Logger.info(LOG_TAG, "notifyVideoSizeChange called with: videoSizeInfo = [" + videoSizeInfo + "]");
        RxBus.getInstance().post(new VideoSizeChangeEvent(videoSizeInfo));

        // Each listener is called directly, in registration order, on the thread that reported the
        // change.
        for (VideoSizeChangeListener listener : listeners) {
            listener.onVideoSizeChanged(videoSizeInfo);
        }
    }

    public void onVideoStreamArrive(VideoStreamArriveEvent event) {
        Logger.info(LOG_TAG, "onVideoStreamArrive called with: event = [" + event + "]");
        VideoSizeInfo sizeInfo = new VideoSizeInfo(
                event.getUid(),
                event.getWidth(),
                event.getHeight(),
                event.isMix(),
                VideoSizeInfo.ChangeFrom.VIDEO_STREAM
        );
        // Unlike the decode path, micNo is taken as given even for mixed streams.
        sizeInfo.micNo = event.getMicNo();
        sizeInfo.videoStreamCount = StreamCompatManager.getInstance().getVideoStreamListSize();
        notifyVideoSizeChange(sizeInfo);
        // Stored by uid alone here, while the decode path passes the whole LiveInfo.
        dataHolder.updateStreamVideoSize(event.getUid(), sizeInfo);
    }

    public void onVideoStreamStop(VideoStreamStopEvent event) {
        Logger.info(LOG_TAG, "onVideoStreamStop called with: event = [" + event + "]");
        // Only the stored size for this uid goes, so later listeners are not replayed it, and
        // current listeners hear nothing of the stop.
        dataHolder.removeVideoSize(event.getUid());
    }

    public static AudienceVideoSizeChangeEventHandlerImpl getInstance() {
        return AudienceVideoSizeChangeEventHandlerImplHolder.INSTANCE;
    }

    private AudienceVideoSizeChangeEventHandlerImpl() {
    }

    /**
     * The instance is created only when getInstance first loads this holder class, and class
     * initialization runs once.
     */
    private static final class AudienceVideoSizeChangeEventHandlerImplHolder {
        private static final AudienceVideoSizeChangeEventHandlerImpl INSTANCE =
                new AudienceVideoSizeChangeEventHandlerImpl();
    }
}
