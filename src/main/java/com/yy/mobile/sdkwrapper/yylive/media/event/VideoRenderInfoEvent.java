/*
 * Immutable render state of one stream of one user: the uid, stream id and state code are fixed at
 * construction and shown by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Render state of one user's stream.
 */
public class VideoRenderInfoEvent {

    public final long uid;
    public final long streamId;
    public final int state;

    public VideoRenderInfoEvent(final long uid, final long streamId, final int state) {
        this.uid = uid;
        this.streamId = streamId;
        this.state = state;
    }

    @Override
    public String toString() {
        return "VideoRenderInfoEvent{uid=" + uid + ", streamId=" + streamId + ", state=" + state + "}";
    }
}
