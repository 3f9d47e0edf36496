/*
 * Immutable triple of a stream id, a bit rate and a frame rate.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class FpsInfoEventArgs{

    public final long streamId; // 流Id
    public final int bitRate; // 码率
    public final int frameRate; // 帧率

    public FpsInfoEventArgs(long streamId, int bitRate, int frameRate) {
        this.streamId = streamId;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    /**
     * Output starts with a space, e.g. " FpsInfoEventArgs (streamId = 7, bitRate = 800, frameRate
     * = 15)".
     */
    @Override
    public String toString() {
        return " FpsInfoEventArgs (streamId = " + streamId + ", bitRate = " + bitRate + ", frameRate = " + frameRate + ")";
    }
}
