/*
 * Immutable snapshot of one user's stream format, with uid, stream id, width, height and frame
 * rate all fixed at construction.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Size and frame rate of one user's stream.
 */
public class VideoInfoEvent {

    public final long uid;
    public final long streamId;
    public final int width;
    public final int height;
    public final int frameRate;

    /**
     * Arguments are stored as given, with no check of size or rate, and width comes before height.
     */
    public VideoInfoEvent(final long uid, final long streamId, final int width, final int height, final int frameRate) {
        this.uid = uid;
        this.streamId = streamId;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    @Override
    public String toString() {
        return "VideoInfoEvent{uid=" + uid + ", streamId=" + streamId + ", width=" + width + ", height=" + height + ", frameRate=" + frameRate + "}";
    }
}
