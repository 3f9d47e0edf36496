package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Audio sent: the last timestamp and the frame count.
 */
public class AudioFrameEvent {

    public final long timestamp;
    public final int count;

    public AudioFrameEvent(final long timestamp, final int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public String toString() {
        return "AudioFrameEvent{timestamp=" + timestamp + ", count=" + count + "}";
    }
}
