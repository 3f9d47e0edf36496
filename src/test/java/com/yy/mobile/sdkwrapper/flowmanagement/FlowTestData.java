/*
 * Builds LiveInfo values and hands them to Audience.deliver as add or remove notifications, so
 * tests can drive audience code the way the live kit would. videoLive puts the first gear on one
 * main stream that carries both video and audio, and puts each further gear on its own video-only
 * stream. set, add and remove all wrap their arguments in an insertion-ordered set. awaitOnMain
 * lets a test wait for work that other threads post to the main looper.
 */
package com.yy.mobile.sdkwrapper.flowmanagement;

import android.os.Looper;

import com.yy.yylivekit.audience.Audience;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.StreamInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Live infos as the live kit would announce them, and handing them to the kit's stand-in. */
public final class FlowTestData {
    private FlowTestData() {
    }

    /** A live with one video stream offering these gears (and audio). */
    public static LiveInfo videoLive(long uid, int micNo, int... gears) {
        LiveInfo info = new LiveInfo(uid, micNo, false);
        VideoGearInfo first = null;
        for (int gear : gears) {
            // Keeps only the first gear: once first is non-null it is never replaced. For gears
            // (2, 4) the main stream gets gear 2 with bitrate 1000. With no gears, first stays
            // null and the main video carries a null gear.
            first = first == null ? new VideoGearInfo(gear, "gear" + gear, gear * 500) : first;
        }
        StreamInfo stream = new StreamInfo(new StreamInfo.Video("v" + uid, 640, 360, 800, 0, first),
                new StreamInfo.Audio("a" + uid));
        // Only the main stream gets a key, built from the uid: uid 40 gives "key40".
        stream.streamKey = "key" + uid;
        info.addStream(stream);
        // Starts at 1 because gears[0] already sits on the main stream. For gears (2, 4) this adds
        // one 1280x720 stream, "v30_4" for uid 30, with gear 4, bitrate 2000 and no audio.
        for (int i = 1; i < gears.length; i++) {
            info.addStream(new StreamInfo(new StreamInfo.Video("v" + uid + "_" + gears[i], 1280, 720, 1500, 0,
                    new VideoGearInfo(gears[i], "gear" + gears[i], gears[i] * 500)), null));
        }
        return info;
    }

    public static Set<LiveInfo> set(LiveInfo... infos) {
        // LinkedHashSet keeps the arguments' order and drops any that LiveInfo equality treats as
        // duplicates.
        return new LinkedHashSet<>(Arrays.asList(infos));
    }

    public static void add(LiveInfo... infos) {
        Audience.instance().deliver(h -> h.didAddLiveInfoSet(set(infos)));
    }

    public static void remove(LiveInfo... infos) {
        Audience.instance().deliver(h -> h.didRemoveLiveInfoSet(set(infos)));
    }

    /** Runs the main looper until the condition holds (timers run on Rx threads), at most 2 s. */
    public static boolean awaitOnMain(BooleanSupplier condition) {
        // 200 rounds of idle plus a 10 ms sleep bound the wait at roughly two seconds. The
        // condition is checked after idle, so anything already posted to the main looper has run
        // first.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it, and reports the
                // condition as not met.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
