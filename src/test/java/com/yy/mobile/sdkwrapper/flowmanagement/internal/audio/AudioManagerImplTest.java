/*
 * Announces two lives that no view shows and checks, through their players, that AudioManagerImpl
 * mutes and unmutes all of them or just one uid's, and that release brings back audio closed by
 * uid.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.add;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.remove;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.videoLive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerImplTest {

    @Test
    public void aLiveIsHeardAndOpenCloseAudioAllOrByUidChangeWhatPlayersPlay() {
        LiveInfo a = videoLive(50, 0, 2);
        LiveInfo b = videoLive(51, 1, 2);
        add(a, b);
        AudiencePlayer playerA = PlayerManager.getInstance().getPlayer(a);
        AudiencePlayer playerB = PlayerManager.getInstance().getPlayer(b);
        // A live that no view shows is played audio-only and can still be heard.
        assertEquals(ILivePlayer.PlayOption.Audio, playerA.getPlayOption());
        assertTrue(playerA.isAudioAudible() && playerB.isAudioAudible());

        AudioManagerImpl audio = AudioManagerImpl.getInstance();
        // closeAudio silences every player, and openAudio makes them all audible again.
        audio.closeAudio();
        assertFalse(playerA.isAudioAudible() || playerB.isAudioAudible());
        audio.openAudio();
        assertTrue(playerA.isAudioAudible() && playerB.isAudioAudible());

        // Closing by uid affects only the player of that uid's live.
        audio.closeAudioByUid(51);
        assertTrue(playerA.isAudioAudible());
        assertFalse(playerB.isAudioAudible());
        audio.openAudioByUid(51);
        assertTrue(playerB.isAudioAudible());

        // release unmutes what was closed by uid.
        audio.closeAudioByUid(50);
        audio.release();
        assertTrue(playerA.isAudioAudible());
        // init is called again after release so the singleton is set up again before the lives are
        // removed.
        audio.init();
        remove(a, b);
    }
}
