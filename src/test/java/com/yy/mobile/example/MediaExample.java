/*
 * Drives the small video player inside a Robolectric activity, then pushes one message into the
 * media SDK, printing what comes out at each step. The player becomes the activity's content view,
 * gets a callback that prints every notification, and is asked to play a url. The test then takes
 * the IMediaVideo the factory built last and delivers two messages to it directly, idling the main
 * looper so posted work runs. Pause and release are checked against that SDK object's own state.
 * The second half watches the app bus for any Object while one message goes to the shared media
 * instance.
 */
package com.yy.mobile.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.medialib.video.MediaEvents;
import com.medialib.video.ahk;
import com.yy.IMediaVideo;
import com.yy.IMediaVideoSDK;
import com.yy.MediaVideoFactory;
import com.yy.mobile.AppEventBus;
import com.yy.mobile.sdkwrapper.player.vod.BaseSmallVideoPlayer;
import com.yy.mobile.sdkwrapper.player.vod.PlayerCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;

/**
 * Media: shows the small video player view in an activity, plays a url and hands it the SDK's
 * messages; then hands one live media message to the media SDK and prints the event on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaExample {

    @Test
    public void smallVideoPlayerAndOneMediaMessage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BaseSmallVideoPlayer player = new BaseSmallVideoPlayer(activity);
        activity.setContentView(player);
        // isShown reads true only once setContentView has attached the view to the activity's
        // window, so this print has to follow that call.
        System.out.println("player view shown: " + player.isShown() + ", holds " + player.mPlayer.getClass().getSimpleName());
        player.setPlayerCallback(new PlayerCallback() {
            public void onVideoPlayStart() { System.out.println("  callback: play start"); }
            public void onVideoPlaying() { System.out.println("  callback: playing"); }
            public void onBuffering() { System.out.println("  callback: buffering"); }
            public void onVideoPlayPause() { System.out.println("  callback: paused"); }
            public void onVideoPlayStop() { System.out.println("  callback: stopped"); }
            public void onPlayEnd() { System.out.println("  callback: end"); }
            public void onVideoLoadStart() { System.out.println("  callback: loading"); }
            public void onVideoLoadFinished() { System.out.println("  callback: loaded"); }
            public void onTotalTime(long totalTime) { System.out.println("  callback: total time " + totalTime); }
            public void onProgressUpdate(long totalTime, long playedTime) { System.out.println("  callback: progress " + playedTime + "/" + totalTime); }
            public void onCacheUpdate(long cacheTime) { System.out.println("  callback: cached " + cacheTime); }
            public void onPlayVideoSize(float width, float height) { System.out.println("  callback: size " + width + "x" + height); }
            public void onError(int errorCode) { System.out.println("  callback: error " + errorCode); }
        });

        String url = "http://video.example/clip.mp4";
        System.out.println("play(" + url + ")");
        player.play(url);
        // The lookup follows play(url), so the object read is the newest one the factory holds
        // once play has run.
        IMediaVideo vod = MediaVideoFactory.getInstance().getLastCreated();
        System.out.println("  media SDK play url: " + vod.getPlayUrl() + ", decode config " + vod.getMediaConfig(0));
        MediaEvents.VodStateChangeInfo playing = new MediaEvents.VodStateChangeInfo();
        playing.state = 2;
        System.out.println("SDK message 1000 (state 2)");
        // The two messages are delivered straight to the SDK object under ids 1000 and 1002. Any
        // work the player posts to the main thread in response runs only at the idle() below.
        vod.deliver(1000, playing);
        MediaEvents.VodTotalTimeInfo total = new MediaEvents.VodTotalTimeInfo();
        total.totalTime = 60000;
        System.out.println("SDK message 1002 (total 60000)");
        vod.deliver(1002, total);
        // This runs every task queued on the main looper. Without it, work posted in reply to the
        // two messages would not have run when isPlaying and getViews are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  isPlaying=" + player.isPlaying() + ", render views in SDK: " + vod.getViews().size());
        player.pausePlayer();
        System.out.println("pausePlayer() -> SDK paused: " + vod.isPaused());
        // Release comes after pause. The print reads isPlaying and the SDK's handler count to show
        // what release left behind.
        player.releasePlayer();
        System.out.println("releasePlayer() -> isPlaying=" + player.isPlaying() + ", SDK handlers: " + vod.getHandlers().size());

        // The subscription is made before delivery, so any event posted while message 222 is
        // handled is seen. Object.class makes it print every event type on the bus.
        Disposable events = AppEventBus.getDefault().observeEvent(Object.class, false, false)
                .subscribe(event -> System.out.println("  bus event: " + event));
        ahk.aia volume = new ahk.aia();
        volume.edx = 10001;
        volume.edy = 80;
        System.out.println("media message 222 (render volume) " + volume);
        IMediaVideoSDK.instance().getMedia().deliver(222, volume);
        shadowOf(Looper.getMainLooper()).idle();
        // Disposal follows idle, so events posted to the main thread are still printed.
        events.dispose();
    }
}
