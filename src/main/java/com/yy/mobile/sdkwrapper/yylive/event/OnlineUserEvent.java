/*
 * Immutable list of online users for the sid field, with the channel values given to ChannelEvent;
 * users is kept by reference.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.UserInfo;
import java.util.List;

/**
 * Users online in the channel.
 */
public class OnlineUserEvent extends ChannelEvent {

    public final long sid;
    public final List<UserInfo> users;

    public OnlineUserEvent(long topSid, long subSid, String context, long sid, List<UserInfo> users) {
        super(topSid, subSid, context);
        this.sid = sid;
        this.users = users;
    }
}
