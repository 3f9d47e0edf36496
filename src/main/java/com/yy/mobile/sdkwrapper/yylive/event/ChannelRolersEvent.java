/*
 * Pairs one uid with its list of roles in channel chTopSid. The list is kept as passed; the
 * inherited topSid and subSid give the session's channel.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.ChannelRole;
import java.util.List;

/**
 * A user's roles in the channel.
 */
public class ChannelRolersEvent extends ChannelEvent {

    public final long uid;
    public final long chTopSid;
    public final List<ChannelRole> roles;

    public ChannelRolersEvent(long topSid, long subSid, String context, long uid, long chTopSid, List<ChannelRole> roles) {
        super(topSid, subSid, context);
        this.uid = uid;
        this.chTopSid = chTopSid;
        this.roles = roles;
    }
}
