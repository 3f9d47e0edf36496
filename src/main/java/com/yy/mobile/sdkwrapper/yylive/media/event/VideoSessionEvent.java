package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * A video device notice: the device type and its state.
 */
public class VideoSessionEvent {

    public final int deviceType;
    public final int state;

    public VideoSessionEvent(final int deviceType, final int state) {
        this.deviceType = deviceType;
        this.state = state;
    }

    @Override
    public String toString() {
        return "VideoSessionEvent{deviceType=" + deviceType + ", state=" + state + "}";
    }
}
