package com.yy.mobile.sdkwrapper.flowmanagement.event.audience;

/**
 * The first frame of the played video was rendered.
 */
public class FirstFrameEvent {
    @Override
    public String toString() {
        return "FirstFrameEvent";
    }
}
