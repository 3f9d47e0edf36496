/*
 * An immutable event describing one arrived video stream: the owner uid, channel sid, size, mic,
 * media type, stream key and mix flag. All values are set in a single constructor call and read
 * through getters. The fields match those of PlayInfo except appId, which this event does not
 * carry.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat;

/**
 * A uid's video stream arrived.
 */
public class VideoStreamArriveEvent {
    private final long uid;
    private final long sid;
    private final int width;
    private final int height;
    private final int micNo;
    private final int mediaType;
    private final String streamKey;
    private final boolean isMix;

    /**
     * Stores the arguments unchanged. Width and height are not checked, so zero or negative sizes
     * pass through.
     */
    public VideoStreamArriveEvent(long uid, long sid, int width, int height, int micNo, int mediaType,
                                  String streamKey, boolean isMix) {
        this.uid = uid;
        this.sid = sid;
        this.width = width;
        this.height = height;
        this.micNo = micNo;
        this.mediaType = mediaType;
        this.streamKey = streamKey;
        this.isMix = isMix;
    }

    public long getUid() {
        return uid;
    }

    public long getSid() {
        return sid;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMicNo() {
        return micNo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public boolean isMix() {
        return isMix;
    }

    @Override
    public String toString() {
        return "VideoStreamArriveEvent{uid=" + uid + ", sid=" + sid + ", " + width + "x" + height + ", micNo=" + micNo
                + ", mediaType=" + mediaType + ", streamKey=" + streamKey + ", isMix=" + isMix + '}';
    }
}
