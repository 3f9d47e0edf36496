// Stand-in for the live-video kit (plain): base of the kit's players; keeps the audio switch.
package com.yy.yylivekit.audience;

public abstract class LivePlayer {
    private boolean audioEnabled = true;
    private boolean released;

    public void setAudioEnabled(boolean enable) {
        audioEnabled = enable;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
