package com.yy.mobile.sdkwrapper.flowmanagement.event.audience.videoview;

/**
 * A player's video view was added to an audience video view.
 */
public class VideoViewReadyEvent {
    @Override
    public String toString() {
        return "VideoViewReadyEvent";
    }
}
