/*
 * Immutable notice that names only the slow stream's id, set once and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * A stream decodes too slowly.
 */
public class VideoDecodeSlowEvent {

    public final long streamId;

    public VideoDecodeSlowEvent(final long streamId) {
        this.streamId = streamId;
    }

    @Override
    public String toString() {
        return "VideoDecodeSlowEvent{streamId=" + streamId + "}";
    }
}
