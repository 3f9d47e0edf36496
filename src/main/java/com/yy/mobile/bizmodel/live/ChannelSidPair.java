package com.yy.mobile.bizmodel.live;

/**
 * A channel's top sid and sub sid.
 */
public class ChannelSidPair {

    public final long sid;
    public final long subSid;

    public ChannelSidPair(long sid, long subSid) {
        this.sid = sid;
        this.subSid = subSid;
    }
}
