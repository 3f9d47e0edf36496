/*
 * Frame size, timestamp and frame rate in mutable fields; KIND_0 to KIND_4 are 0 to 4, and no
 * field is checked against them.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class VideoFrameEventArgs {

    public static final int KIND_0 = 0;
    public static final int KIND_1 = KIND_0 + 1;
    public static final int KIND_2 = KIND_1 + 1;
    public static final int KIND_3 = KIND_2 + 1;
    public static final int KIND_4 = KIND_3 + 1;

    public int width = 0;
    public int height = 0;
    public long timestamp = 0;
    public int frameRate = 0;

    /**
     * Parameters w and h fill width and height.
     */
    public VideoFrameEventArgs(int w, int h, long timestamp, int frameRate) {
        this.width = w;
        this.height = h;
        this.timestamp = timestamp;
        this.frameRate = frameRate;
    }
}
