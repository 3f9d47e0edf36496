package com.garvato.core.channel.channelout;

/**
 * A channel shown outside the channel itself (in a list).
 */
public class ChannelOutItem implements ChannelRef {

    private final long topSid;
    private final long subSid;

    public ChannelOutItem(long topSid, long subSid) {
        this.topSid = topSid;
        this.subSid = subSid;
    }

    @Override
    public long getTopSid() {
        return topSid;
    }

    @Override
    public long getSubSid() {
        return subSid;
    }
}
