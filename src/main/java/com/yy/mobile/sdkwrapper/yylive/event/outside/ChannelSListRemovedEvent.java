package com.yy.mobile.sdkwrapper.yylive.event.outside;

/**
 * A channel was removed from a channel list.
 */
public class ChannelSListRemovedEvent {

    public final long sid;
    public final int result;

    public ChannelSListRemovedEvent(long sid, int result) {
        this.sid = sid;
        this.result = result;
    }
}
