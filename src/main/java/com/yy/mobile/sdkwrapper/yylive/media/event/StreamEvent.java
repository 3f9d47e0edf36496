/*
 * Immutable record of one stream's state for one user: the uid, stream id and state code are fixed
 * at construction and shown by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * State of one stream of one user.
 */
public class StreamEvent {

    public final long uid;
    public final long streamId;
    public final int state;

    public StreamEvent(final long uid, final long streamId, final int state) {
        this.uid = uid;
        this.streamId = streamId;
        this.state = state;
    }

    @Override
    public String toString() {
        return "StreamEvent{uid=" + uid + ", streamId=" + streamId + ", state=" + state + "}";
    }
}
