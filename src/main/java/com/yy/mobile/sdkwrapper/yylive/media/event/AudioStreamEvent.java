/*
 * Immutable record of one user's audio stream: uid, streamId, a state code, the codec code and the
 * bit rate, stored as given; toString prints all five.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * State of one user's audio stream.
 */
public class AudioStreamEvent {

    public final long uid;
    public final long streamId;
    public final int state;
    public final int codec;
    public final int bitRate;

    public AudioStreamEvent(final long uid, final long streamId, final int state, final int codec, final int bitRate) {
        this.uid = uid;
        this.streamId = streamId;
        this.state = state;
        this.codec = codec;
        this.bitRate = bitRate;
    }

    @Override
    public String toString() {
        return "AudioStreamEvent{uid=" + uid + ", streamId=" + streamId + ", state=" + state + ", codec=" + codec + ", bitRate=" + bitRate + "}";
    }
}
