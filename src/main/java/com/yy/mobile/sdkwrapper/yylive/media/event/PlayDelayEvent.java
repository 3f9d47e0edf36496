package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The play delay of a uid's stream, in milliseconds.
 */
public class PlayDelayEvent {
    public final long uid;
    public final int playDelay;

    public PlayDelayEvent(long uid, int playDelay) {
        this.uid = uid;
        this.playDelay = playDelay;
    }

    @Override
    public String toString() {
        return "PlayDelayEvent{uid=" + uid + ", playDelay=" + playDelay + '}';
    }
}
