package com.yy.mobile.bizmodel.live;

/**
 * A user's role in one channel.
 */
public class ChannelRole {

    public final long sid;
    public final int role;

    public ChannelRole(long sid, int role) {
        this.sid = sid;
        this.role = role;
    }
}
