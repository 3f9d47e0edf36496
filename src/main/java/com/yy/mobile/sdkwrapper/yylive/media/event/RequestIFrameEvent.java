package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The media SDK asks the publisher for a key frame.
 */
public class RequestIFrameEvent {

    @Override
    public String toString() {
        return "RequestIFrameEvent{}";
    }
}
