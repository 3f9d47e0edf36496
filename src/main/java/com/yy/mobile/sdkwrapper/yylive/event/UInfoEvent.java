/*
 * Immutable batch of user infos; the list is stored by reference, and the channel values go to
 * ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.UserInfo;
import java.util.List;

/**
 * Users' infos the session sent.
 */
public class UInfoEvent extends ChannelEvent {

    public final List<UserInfo> users;

    public UInfoEvent(long topSid, long subSid, String context, List<UserInfo> users) {
        super(topSid, subSid, context);
        this.users = users;
    }
}
