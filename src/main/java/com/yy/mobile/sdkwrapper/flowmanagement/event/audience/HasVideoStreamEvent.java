package com.yy.mobile.sdkwrapper.flowmanagement.event.audience;

/**
 * The channel has a video stream again (after having none).
 */
public class HasVideoStreamEvent {
    @Override
    public String toString() {
        return "HasVideoStreamEvent";
    }
}
