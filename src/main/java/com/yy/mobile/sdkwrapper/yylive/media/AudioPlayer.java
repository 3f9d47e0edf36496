/*
 * Declares the contract for playing a local audio file: opening, transport controls, mixing and
 * tone settings, position queries, an end-of-playback handler and destroy.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

public interface AudioPlayer {
    boolean open(String fileName);

    void play();

    void stop();

    void pause();

    void resume();

    void seek(long positionMs);

    void setVolume(long volume);

    void setKaraokeMixGain(float gain);

    void setFeedBackToMicMode(long micMode);

    void enableEqualizer(boolean enable);

    void setToneSelValue(long toneSel);

    long getTotalLength();

    long getCurrentPosition();

    void setPlayerEndHandler(PlayerEndHandler handler);

    void destroy();

    class Factory {
        /**
         * Each call builds a new AudioFilePlayerWrapper with its own player; nothing is pooled.
         */
        public static AudioPlayer create() {
            return new AudioFilePlayerWrapper();
        }
    }
}
