/*
 * Announces one live and then calls the player's own playing, QoS and viewer-stat handlers
 * directly. After each call the test checks three places: the latest debug info sent to
 * VideoDebugInfoManagerImpl listeners, the size reports sent to
 * AudienceVideoSizeChangeEventHandlerImpl listeners, and the events posted on EventBus and RxBus.
 * Listeners and subscriptions are dropped before the live is removed. A final re-registration
 * shows that no size is replayed once the live is gone.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler;

import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.add;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.remove;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.videoLive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoDebugInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videoinfo.VideoDebugInfoListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.videosize.VideoSizeChangeEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.rxbus.RxBus;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.AudienceVideoQualityManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo.VideoDebugInfoManagerImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize.AudienceVideoSizeChangeEventHandlerImpl;
import com.yy.mobile.sdkwrapper.yylive.media.event.PlayDelayEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoViewerStatEvent;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.LiveKitMsg;
import com.yy.yylivekit.model.StreamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventHandlersTest {

    @Test
    public void playerReportsUpdateDebugInfoSizeListenersAndPostEvents() {
        List<VideoSizeInfo> sizes = new ArrayList<>();
        VideoSizeChangeListener sizeListener = sizes::add;
        // Clears whatever the listener received when it registered, so sizes holds only reports
        // caused by this live.
        AudienceVideoSizeChangeEventHandlerImpl.getInstance().addVideoSizeListener(sizeListener);
        sizes.clear();
        LiveInfo live = videoLive(40, 0, 3);
        add(live);
        // Adding the live reports the stream's announced width, 640, marked as coming from the
        // video stream.
        assertEquals(640, sizes.get(0).width);
        assertEquals(VideoSizeInfo.ChangeFrom.VIDEO_STREAM, sizes.get(0).changeFrom);
        AudiencePlayer player = PlayerManager.getInstance().getPlayer(live);
        // With a single gear the live holds only its main stream, "v40".
        StreamInfo stream = live.streamInfos.iterator().next();
        List<VideoDebugInfo> debug = new ArrayList<>();
        // Keeps only the first entry of each update, which is the single live's debug info.
        VideoDebugInfoListener debugListener = infos -> debug.add(infos.get(0));
        VideoDebugInfoManagerImpl.getInstance().addVideoDebugInfoUpdateListener(debugListener);
        List<Object> events = new ArrayList<>();
        Disposable d1 = EventBus.getDefault().observeEvent(Object.class, false, false).subscribe(events::add);
        // Both buses feed the same list, so its last element is the newest event from either one.
        Disposable d2 = RxBus.getDefault().register(VideoSizeChangeEvent.class).subscribe(events::add);

        player.getPlayerEventHandler().onPlaying(player, live, stream);
        assertTrue(debug.get(debug.size() - 1).streamNames.contains("v40"));
        // After onPlaying, the debug info lists the stream name and a PLAYING status for uid 40.
        assertTrue(debug.get(debug.size() - 1).uidPlayStatus.contains("uid:40 PLAYING"));

        player.getQosEventHandler().onVideoCodeRateChange(player, live, new LiveKitMsg.VideoCodeRateChange(40, 2000, "gear4", 4));
        // The selected code rate is written as bitrate and gear name joined by a colon: 2000 and
        // "gear4" give "2000:gear4". Gear 4 also becomes the selected quality.
        assertEquals("2000:gear4", debug.get(debug.size() - 1).selectedCodeRate);
        assertEquals(4, AudienceVideoQualityManager.getInstance().getSelectedVideoQuality().getQualityValue());

        sizes.clear();
        player.getQosEventHandler().onVideoSizeChanged(player, live, new MediaVideoMsg.VideoSizeInfo(40, 1280, 720));
        // A decoded size is written as width, "X", height ("1280X720"). Listeners get it marked as
        // coming from decoding, and a VideoSizeChangeEvent is posted on RxBus.
        assertEquals("1280X720", debug.get(debug.size() - 1).videoSize);
        assertEquals(1280, sizes.get(0).width);
        assertEquals(VideoSizeInfo.ChangeFrom.VIDEO_DECODE, sizes.get(0).changeFrom);
        assertTrue(events.get(events.size() - 1) instanceof VideoSizeChangeEvent);

        Map<Integer, Integer> global = new HashMap<>();
        global.put(MediaVideoMsg.GlobalStatKeys.VIEWER_STAT, 7);
        HashMap<String, Long> streamStat = new HashMap<>();
        streamStat.put(MediaVideoMsg.StreamStatKeys.STAT_A, 12L);
        Map<String, MediaVideoMsg.StreamStatInfo> streams = new HashMap<>();
        streams.put("v40", new MediaVideoMsg.StreamStatInfo(streamStat));
        // Global stat 7 under VIEWER_STAT and stream stat 12 under STAT_A for "v40". The debug
        // info shows "7", and shows the stream value followed by a comma ("12,"). The posted
        // VideoViewerStatEvent carries the per-stream map as delivered.
        player.getViewerEventHandler().onVideoViewerStatNotify(player, new MediaVideoMsg.VideoViewerStatInfo(40, global, streams));
        assertEquals("7", debug.get(debug.size() - 1).statKeyValue);
        assertEquals("12,", debug.get(debug.size() - 1).statListA);
        VideoViewerStatEvent stat = (VideoViewerStatEvent) events.get(events.size() - 1);
        assertEquals(Long.valueOf(12), stat.streamStats.get("v40").get(MediaVideoMsg.StreamStatKeys.STAT_A));

        player.getQosEventHandler().onVideoPlayDelayInfoEvent(40, 300);
        // A play delay of 300 for uid 40 is posted as a PlayDelayEvent.
        assertEquals(300, ((PlayDelayEvent) events.get(events.size() - 1)).playDelay);

        d1.dispose();
        d2.dispose();
        // Listeners and subscriptions are removed before the live, so reports caused by the
        // removal do not land in these lists.
        VideoDebugInfoManagerImpl.getInstance().removeVideoDebugInfoUpdateListener(debugListener);
        remove(live);
        sizes.clear();
        AudienceVideoSizeChangeEventHandlerImpl.getInstance().addVideoSizeListener(sizeListener);
        // Re-registering after the live is gone delivers no size.
        assertTrue(sizes.isEmpty());
        AudienceVideoSizeChangeEventHandlerImpl.getInstance().removeVideoSizeListener(sizeListener);
    }
}
