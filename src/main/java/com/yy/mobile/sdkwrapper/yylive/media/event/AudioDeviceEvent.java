package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * An audio device notice: the device type and its state.
 */
public class AudioDeviceEvent {

    public final int deviceType;
    public final int state;

    public AudioDeviceEvent(final int deviceType, final int state) {
        this.deviceType = deviceType;
        this.state = state;
    }

    @Override
    public String toString() {
        return "AudioDeviceEvent{deviceType=" + deviceType + ", state=" + state + "}";
    }
}
