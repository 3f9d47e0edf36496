/*
 * Immutable link between a stream id and the decode type code that stream uses; both are set in
 * the constructor and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The decoder a stream uses.
 */
public class VideoDecodeEvent {

    public final long streamId;
    public final int decodeType;

    public VideoDecodeEvent(final long streamId, final int decodeType) {
        this.streamId = streamId;
        this.decodeType = decodeType;
    }

    @Override
    public String toString() {
        return "VideoDecodeEvent{streamId=" + streamId + ", decodeType=" + decodeType + "}";
    }
}
