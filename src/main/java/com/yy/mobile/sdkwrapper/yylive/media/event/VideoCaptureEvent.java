/*
 * Immutable capture notice that pairs a state code with the frame width and height; all three are
 * set once and appear in toString for logs.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Camera capture state with the captured frame size.
 */
public class VideoCaptureEvent {

    public final int state;
    public final int width;
    public final int height;

    public VideoCaptureEvent(final int state, final int width, final int height) {
        this.state = state;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "VideoCaptureEvent{state=" + state + ", width=" + width + ", height=" + height + "}";
    }
}
