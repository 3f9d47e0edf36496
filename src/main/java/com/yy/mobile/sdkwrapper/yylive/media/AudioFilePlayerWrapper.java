/*
 * Wraps the native file player behind the AudioPlayer interface, passing each call straight to one
 * player that is created with the wrapper. The end-of-playback event reaches the caller through
 * one listener object that the player holds. That listener looks up the current handler only when
 * playback ends, so the caller can swap handlers freely.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.duowan.mobile.media.AudioFilePlayer;

public class AudioFilePlayerWrapper implements AudioPlayer {
    /**
     * Created once in the constructor and never replaced, so every method below acts on this same
     * player, including after destroy.
     */
    private AudioFilePlayer player;
    private PlayerEndHandler playerEndHandler;

    /**
     * One shared listener object. It reads playerEndHandler when playback ends, so a handler that
     * was later set to null simply drops the event.
     */
    private AudioFilePlayer.PlayerEndNotify playerEndListener = new AudioFilePlayer.PlayerEndNotify() {
        @Override
        public void OnPlayerEnd() {
            if (playerEndHandler != null) {
                playerEndHandler.onPlayerEnd();
            }
        }
    };

    public AudioFilePlayerWrapper() {
        player = new AudioFilePlayer();
    }

    @Override
    public boolean open(String fileName) {
        return player.Open(fileName);
    }

    @Override
    public void play() {
        player.Play();
    }

    @Override
    public void stop() {
        player.Stop();
    }

    @Override
    public void pause() {
        player.Pause();
    }

    @Override
    public void resume() {
        player.Resume();
    }

    @Override
    public void seek(long positionMs) {
        player.Seek(positionMs);
    }

    @Override
    public void setVolume(long volume) {
        player.SetPlayerVolume(volume);
    }

    @Override
    public void setKaraokeMixGain(float gain) {
        player.SetKaraokeMixGain(gain);
    }

    @Override
    public void setFeedBackToMicMode(long micMode) {
        player.SetFeedBackToMicMode(micMode);
    }

    @Override
    public void enableEqualizer(boolean enable) {
        player.EnableEqualizer(enable);
    }

    @Override
    public void setToneSelValue(long toneSel) {
        player.SetToneSelValue(toneSel);
    }

    @Override
    public long getTotalLength() {
        return player.GetTotalPlayLengthMS();
    }

    @Override
    public long getCurrentPosition() {
        return player.GetCurrentPlayTimeMS();
    }

    @Override
    public void setPlayerEndHandler(PlayerEndHandler handler) {
        // The handler is stored before the listener is registered, so an end event fired right
        // after registration already sees it. Passing null still registers the listener, which
        // then ignores events.
        this.playerEndHandler = handler;
        player.SetPlayerEndHandle(playerEndListener);
    }

    @Override
    public void destroy() {
        player.Destroy();
    }
}
