/*
 * An immutable event naming only the uid whose stream stopped. With no stream key or mic,
 * receivers can match it only by uid.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat;

/**
 * A uid's video stream stopped.
 */
public class VideoStreamStopEvent {
    private final long uid;

    public VideoStreamStopEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "VideoStreamStopEvent{uid=" + uid + '}';
    }
}
