/*
 * Drives the audience path end to end under Robolectric and prints each step. It first subscribes
 * to every bus event and registers debug-info, quality and video-size listeners, then starts an
 * AudienceVideoView and feeds the audience singleton live info, metadata and audio notices. Next
 * it calls player callbacks, switches line and toggles audio, and finally removes the live and
 * drains the main looper. The listeners are registered before any delivery, because only events
 * raised after subscribing get printed.
 */
package com.yy.mobile.example;

import android.app.Activity;
import android.os.Looper;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.MicNoVideoId;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.VideoQualityFacade;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.AudioManagerImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo.VideoDebugInfoManagerImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize.AudienceVideoSizeChangeEventHandlerImpl;
import com.yy.yylivekit.YLKEngine;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.audience.Audience;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.LiveKitMsg;
import com.yy.yylivekit.model.StreamInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The audience flow's start example: the host (Robolectric) creates the Application, which starts
 * the live kit; then an activity shows an AudienceVideoView, the live kit (stand-in) is handed a
 * stream and one message of each kind, and what comes back is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceFlowExample {

    @Test
    public void audienceFlow() {
        // Prints the live kit state that exists before the test body acts, showing whether
        // initialization already ran.
        System.out.println("== start: live kit up=" + YLKEngine.isInitialized() + ", appId=" + YLKEngine.getCurAppId()
                + ", sceneId=" + YLKEngine.getSceneId() + ", biz=" + YLKEngine.getBizName()
                + ", audience handlers=" + Audience.instance().getEventHandlers().size());
        // Subscribing to Object.class catches every event posted to the default bus; the handle is
        // disposed at the end.
        Disposable events = EventBus.getDefault().observeEvent(Object.class, false, false)
                .subscribe(e -> System.out.println("   <- event: " + e));
        // Prints only the first entry of each debug info update.
        VideoDebugInfoManagerImpl.getInstance().addVideoDebugInfoUpdateListener(
                infos -> System.out.println("   <- debug info: " + infos.get(0)));
        // The three callbacks print the available qualities, the lines for each source, and the
        // current line once switchVideoQualityLine runs.
        VideoQualityFacade.getInstance().addQualityListener(new QualityListener() {
            public void onUpdateAvaliableVideoQualities(List<VideoQuality> q) { System.out.println("   <- qualities: " + q); }
            public void onUpdateStreamLineInfo(Map<Integer, List<VideoQuality>> l) { System.out.println("   <- lines: " + l); }
            public void onUpdateCurStreamLine(Integer line, VideoQuality q) { System.out.println("   <- current line: " + line + " " + q); }
        });

        // Prints each video size reported to the audience size handler.
        AudienceVideoSizeChangeEventHandlerImpl.getInstance().addVideoSizeListener(
                size -> System.out.println("   <- video size: " + size));

        // setupActivity takes the activity through create, start and resume, so the view is
        // attached to a live window.
        Activity activity = Robolectric.setupActivity(Activity.class);
        AudienceVideoView view = new AudienceVideoView(activity);
        activity.setContentView(view);
        System.out.println("== AudienceVideoView.start(mic 0)");
        // Starts before any live info arrives; the view's children are inspected only after
        // didAddLiveInfoSet.
        view.start(new MicNoVideoId(0));
        LiveInfo live = new LiveInfo(1001, 0, false);
        StreamInfo stream = new StreamInfo(new StreamInfo.Video("anchor1001", 1280, 720, 1500, 0,
                new VideoGearInfo(3, "high", 1500)), new StreamInfo.Audio("anchor1001a"));
        live.addStream(stream);
        System.out.println("-> live kit: didAddLiveInfoSet " + live);
        Audience.instance().deliver(h -> h.didAddLiveInfoSet(Collections.singleton(live)));
        AudiencePlayer player = PlayerManager.getInstance().getPlayer(live);
        // Compares the view's first child with the player's video view by identity, printing true
        // when the player's view is the one shown.
        System.out.println("   <- player: " + player + "; view children: " + view.getChildCount()
                + " (player's view shown: " + (view.getChildAt(0) == player.getVideoView()) + ")");

        System.out.println("-> live kit: metadata, render volume, channel audio state");
        Map<Long, Map<Short, Long>> meta = new HashMap<>();
        // The outer key 1001 matches the live above, and the inner map holds one short key with a
        // long value.
        meta.put(1001L, Collections.singletonMap((short) 95, 1L));
        Audience.instance().deliver(h -> h.onUpdateMetaData(meta));
        Audience.instance().deliver(h -> h.onAudioRenderVolume(new MediaVideoMsg.AudioRenderVolumeInfo(1001, 80)));
        Audience.instance().deliver(h -> h.onChannelAudioStateNotify(new MediaVideoMsg.ChannelAudioStateInfo(88, 89, 1)));

        System.out.println("-> player: playing, code rate change, video size, viewer stat");
        // Player callbacks are invoked directly on the handlers the player exposes, passing this
        // player, live and stream.
        player.getPlayerEventHandler().onPlaying(player, live, stream);
        player.getQosEventHandler().onVideoCodeRateChange(player, live, new LiveKitMsg.VideoCodeRateChange(1001, 1500, "high", 3));
        player.getQosEventHandler().onVideoSizeChanged(player, live, new MediaVideoMsg.VideoSizeInfo(1001, 1280, 720));
        // Sends a single global entry under VIEWER_STAT and no per-stream statistics.
        player.getViewerEventHandler().onVideoViewerStatNotify(player, new MediaVideoMsg.VideoViewerStatInfo(1001,
                Collections.singletonMap(MediaVideoMsg.GlobalStatKeys.VIEWER_STAT, 5), Collections.emptyMap()));

        System.out.println("-> player: lines of source 0 (line 0 and 1, gear 3)");
        Map<Integer, List<VideoGearInfo>> lines = new HashMap<>();
        lines.put(0, Collections.singletonList(new VideoGearInfo(3, "high", 1500)));
        lines.put(1, Collections.singletonList(new VideoGearInfo(3, "high", 1500)));
        // The line map is wrapped under source key 0, giving a map from source to lines.
        player.reportStreamLineInfo(0, 0, Collections.singletonMap(0, lines));
        System.out.println("== switchVideoQualityLine(1): player line now " + switchLine(player));

        // close() runs before the audibility read because string concatenation evaluates left to
        // right, so both values reflect the closed state.
        System.out.println("== closeAudio: live audio " + close() + ", player audible " + player.isAudioAudible());
        // Audio is reopened so the later steps run with it enabled.
        AudioManagerImpl.getInstance().openAudio();

        System.out.println("-> live kit: didRemoveLiveInfoSet, then no live info");
        Audience.instance().deliver(h -> h.didRemoveLiveInfoSet(Collections.singleton(live)));
        Audience.instance().deliver(h -> h.onNoLiveInfoNotify());
        // Twenty rounds of idling the main looper, each with a 10 ms sleep, let work posted after
        // the removal run before the final counts are read.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        System.out.println("   <- view children: " + view.getChildCount() + ", players: " + PlayerManager.getInstance().getPlayers());
        // The view is released and the bus subscription disposed only after the final state has
        // been printed.
        view.release();
        events.dispose();
    }

    /**
     * Returns the line the player reports right after the switch call returns.
     */
    private static int switchLine(AudiencePlayer player) {
        VideoQualityFacade.getInstance().switchVideoQualityLine(1);
        return player.getCurrentLine();
    }

    /**
     * Returns the live kit's audio flag right after closing.
     */
    private static boolean close() {
        AudioManagerImpl.getInstance().closeAudio();
        return YLKLive.instance().isAudioEnabled();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the thread's interrupted flag instead of swallowing the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
