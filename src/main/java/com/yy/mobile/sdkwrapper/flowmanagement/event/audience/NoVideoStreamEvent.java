package com.yy.mobile.sdkwrapper.flowmanagement.event.audience;

/**
 * The channel has no video stream.
 */
public class NoVideoStreamEvent {
    @Override
    public String toString() {
        return "NoVideoStreamEvent";
    }
}
