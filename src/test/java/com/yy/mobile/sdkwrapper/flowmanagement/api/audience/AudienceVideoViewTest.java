/*
 * Starts one AudienceVideoView by mic number and one by uid, then announces lives through Audience
 * and looks at the players PlayerManager creates for them. Each player's video view is expected
 * inside the view whose id matches its live. The test then follows audio and video toggles, stop
 * and release through to the player and the view's children, and ends with no players left.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.add;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.remove;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.videoLive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.MicNoVideoId;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.UidVideoId;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudienceVideoViewTest {

    @Test
    public void startByMicAndByUidPlaysTheMatchingLiveAndShowsItsView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AudienceVideoView micView = new AudienceVideoView(activity);
        AudienceVideoView uidView = new AudienceVideoView(activity);
        activity.setContentView(micView);

        micView.setScaleMode(VideoScaleMode.FILL_PARENT);
        micView.start(new MicNoVideoId(0));
        uidView.start(new UidVideoId(21));
        // Uid 20 on mic 0 matches only the mic-0 view, and uid 21 on mic 1 matches only the uid-21
        // view, so each view finds exactly one live.
        LiveInfo onMic0 = videoLive(20, 0, 3);
        LiveInfo ofUid21 = videoLive(21, 1, 3);
        add(onMic0, ofUid21);

        AudiencePlayer micPlayer = PlayerManager.getInstance().getPlayer(onMic0);
        AudiencePlayer uidPlayer = PlayerManager.getInstance().getPlayer(ofUid21);
        assertNotNull(micPlayer);
        assertTrue(micPlayer.isPlaying());
        // A started view asks for audio and video together, at the stream's only gear, 3.
        assertEquals(ILivePlayer.PlayOption.ALL, micPlayer.getPlayOption());
        assertEquals(3, micPlayer.getVideoQuality());
        assertEquals(1, micView.getChildCount());
        assertSame(micPlayer.getVideoView(), micView.getChildAt(0));
        // The scale mode was set before start and still reaches the player as FillParent.
        assertEquals(ILivePlayer.ScaleMode.FillParent, micPlayer.getVideoViewHolder().getScaleMode());
        assertSame(uidPlayer.getVideoView(), uidView.getChildAt(0));

        micView.setAudioEnable(false);
        assertFalse(micPlayer.isAudioEnabled());
        // Turning video off detaches the player's view from micView (0 children), and turning it
        // back on attaches it again.
        micView.setVideoEnable(false);
        assertFalse(micPlayer.isVideoEnabled());
        assertEquals(0, micView.getChildCount());
        micView.setVideoEnable(true);
        assertTrue(micPlayer.isVideoEnabled());
        assertEquals(1, micView.getChildCount());

        micView.stop();
        // stop disables video on the player and empties the view.
        assertFalse(micPlayer.isVideoEnabled());
        assertEquals(0, micView.getChildCount());
        uidView.release();
        assertEquals(0, uidView.getChildCount());
        // After release, a new start followed by a new live for uid 21 (now on mic 2) does not put
        // any view into uidView.
        uidView.start(new UidVideoId(21));
        add(videoLive(21, 2, 3));
        assertEquals(0, uidView.getChildCount());

        micView.release();
        // Once both views are released, removing the announced lives leaves PlayerManager with no
        // players.
        remove(onMic0, ofUid21, videoLive(21, 2, 3));
        assertEquals(0, PlayerManager.getInstance().getPlayers().size());
    }
}
