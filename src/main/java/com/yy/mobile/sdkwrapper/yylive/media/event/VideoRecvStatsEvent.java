/*
 * Immutable count of bytes received on one stream, held as the int passed in and printed with the
 * stream id by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Receive figures of one stream.
 */
public class VideoRecvStatsEvent {

    public final long streamId;
    public final int recvBytes;

    public VideoRecvStatsEvent(final long streamId, final int recvBytes) {
        this.streamId = streamId;
        this.recvBytes = recvBytes;
    }

    @Override
    public String toString() {
        return "VideoRecvStatsEvent{streamId=" + streamId + ", recvBytes=" + recvBytes + "}";
    }
}
