/*
 * Plays a URL through BaseSmallVideoPlayer and delivers media events straight to its IMediaVideo.
 * RecordingCallback records, in order, what the player passes on to its PlayerCallback. The first
 * test follows play, pause, resume, seek, stop and release, and checks that stop after release
 * reports an error instead of reaching the media. The second checks that restart plays the same
 * URL again.
 */
package com.yy.mobile.sdkwrapper.player.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.medialib.video.MediaEvents;
import com.yy.IMediaVideo;
import com.yy.mobile.sdkwrapper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSmallVideoPlayerTest {

    /** Writes each callback as one line, e.g. "progress 9000/3000". */
    static class RecordingCallback implements PlayerCallback {
        final List<String> calls = new ArrayList<>();
        public void onVideoPlayStart() { calls.add("start"); }
        public void onVideoPlaying() { calls.add("playing"); }
        public void onBuffering() { calls.add("buffering"); }
        public void onVideoPlayPause() { calls.add("pause"); }
        public void onVideoPlayStop() { calls.add("stop"); }
        public void onPlayEnd() { calls.add("end"); }
        public void onVideoLoadStart() { calls.add("loading"); }
        public void onVideoLoadFinished() { calls.add("loaded"); }
        public void onTotalTime(long totalTime) { calls.add("total " + totalTime); }
        public void onProgressUpdate(long totalTime, long playedTime) { calls.add("progress " + totalTime + "/" + playedTime); }
        public void onCacheUpdate(long cacheTime) { calls.add("cache " + cacheTime); }
        public void onPlayVideoSize(float width, float height) { calls.add("size " + (int) width + "x" + (int) height); }
        public void onError(int errorCode) { calls.add("error " + errorCode); }
    }

    /**
     * Idles the main looper after delivery so callbacks the player posts there run before the
     * caller's assertions.
     */
    static void state(IMediaVideo media, int state) {
        MediaEvents.VodStateChangeInfo info = new MediaEvents.VodStateChangeInfo();
        info.state = state;
        media.deliver(1000, info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsThroughTheMediaSdkAndReportsWhatItHands() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BaseSmallVideoPlayer player = new BaseSmallVideoPlayer(activity);
        activity.setContentView(player);
        RecordingCallback callback = new RecordingCallback();
        player.setPlayerCallback(callback);
        IMediaVideo media = player.mIMediaVideo;
        assertNotNull(player.findViewById(R.id.yy_video_view));
        // The media starts muted; release unmutes it.
        assertTrue(media.isMute());

        String url = "http://video.example/clip.mp4";
        player.play(url);
        assertEquals(url, media.getPlayUrl());

        state(media, 2);
        assertTrue(player.isPlaying());
        // After state 2 the player reports playing, and one view is attached to the media.
        assertEquals(1, media.getViews().size());
        MediaEvents.VodTotalTimeInfo total = new MediaEvents.VodTotalTimeInfo();
        total.totalTime = 9000;
        media.deliver(1002, total);
        MediaEvents.VodPlayedTimeInfo played = new MediaEvents.VodPlayedTimeInfo();
        played.playedTime = 3000;
        media.deliver(1003, played);
        MediaEvents.VodVideoSizeInfo size = new MediaEvents.VodVideoSizeInfo();
        size.width = 1280;
        size.height = 720;
        media.deliver(1005, size);
        MediaEvents.VodErrorInfo error = new MediaEvents.VodErrorInfo();
        error.errorCode = 7;
        media.deliver(1007, error);
        // Nothing idles between these deliveries, so this one idle runs all the posted callbacks
        // in delivery order.
        shadowOf(Looper.getMainLooper()).idle();
        // The progress line repeats the total given earlier (9000) before the played time (3000).
        // Size floats are cast to int.
        assertEquals("[playing, total 9000, progress 9000/3000, size 1280x720, error 7]", callback.calls.toString());

        player.pausePlayer();
        // pausePlayer pauses the media at once. The player counts as paused only after state 4
        // arrives.
        assertTrue(media.isPaused());
        state(media, 4);
        assertTrue(player.isPlayerPause());
        assertFalse(player.isPlaying());
        player.resumePlayer();
        assertFalse(media.isPaused());
        player.seekTo(5000);
        assertEquals(5000, media.getSeekTime());
        player.stopPlayer();
        assertTrue(media.isStopped());

        player.releasePlayer();
        assertFalse(player.isPlaying());
        // release removes every media handler and unmutes, and the player no longer counts as
        // playing.
        assertTrue(media.getHandlers().isEmpty());
        assertFalse(media.isMute());
        player.stopPlayer();
        // stopPlayer after release reports error 257 to the callback.
        assertEquals("error 257", callback.calls.get(callback.calls.size() - 1));
    }

    @Test
    public void restartPlaysTheUrlAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BaseSmallVideoPlayer player = new BaseSmallVideoPlayer(activity);
        IMediaVideo media = player.mIMediaVideo;
        player.play("http://video.example/clip.mp4");
        state(media, 2);

        player.restart();
        // restart clears the media's stopped state. Only after state 2 is delivered again does the
        // player report playing.
        assertFalse(media.isStopped());
        state(media, 2);
        assertTrue(player.isPlaying());
    }
}
