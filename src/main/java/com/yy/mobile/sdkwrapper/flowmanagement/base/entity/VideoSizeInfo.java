package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

/**
 * The size of a uid's video and where it was learned from.
 */
public class VideoSizeInfo {

    public enum ChangeFrom {
        /** Announced with the stream. */
        VIDEO_STREAM,
        /** Reported by the decoder. */
        VIDEO_DECODE
    }

    public final long uid;
    public final int width;
    public final int height;
    public final boolean isMix;
    public final ChangeFrom changeFrom;
    /** The mic of the video; -1 for the mix. */
    public int micNo;
    /** How many video streams the channel had then. */
    public int videoStreamCount;

    public VideoSizeInfo(long uid, int width, int height, boolean isMix, ChangeFrom changeFrom) {
        this.uid = uid;
        this.width = width;
        this.height = height;
        this.isMix = isMix;
        this.changeFrom = changeFrom;
    }

    @Override
    public String toString() {
        return "VideoSizeInfo{uid=" + uid + ", " + width + "x" + height + ", isMix=" + isMix + ", from=" + changeFrom
                + ", micNo=" + micNo + ", streams=" + videoStreamCount + '}';
    }
}
