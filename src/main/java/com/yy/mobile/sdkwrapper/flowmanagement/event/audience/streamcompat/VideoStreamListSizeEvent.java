/*
 * An immutable event carrying one count of video streams. The count is stored as given, with no
 * check against negative values.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat;

/**
 * How many video streams the channel has now.
 */
public class VideoStreamListSizeEvent {
    private final int size;

    public VideoStreamListSizeEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "VideoStreamListSizeEvent{size=" + size + '}';
    }
}
