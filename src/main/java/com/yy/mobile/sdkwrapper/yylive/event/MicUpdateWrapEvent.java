package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * Carries every mic queue change; event is the specific MicUpdateEvent.
 */
public class MicUpdateWrapEvent {

    public final MicUpdateEvent event;

    public MicUpdateWrapEvent(MicUpdateEvent event) {
        this.event = event;
    }
}
