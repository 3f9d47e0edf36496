package com.yy.mobile.sdkwrapper.yylive.event.outside;

/**
 * A channel was added to a channel list.
 */
public class ChannelSListAddedEvent {

    public final long sid;
    public final int result;

    public ChannelSListAddedEvent(long sid, int result) {
        this.sid = sid;
        this.result = result;
    }
}
