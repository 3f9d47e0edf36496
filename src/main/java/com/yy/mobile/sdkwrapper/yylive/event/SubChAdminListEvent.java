/*
 * Immutable admin list of a sub-channel; the admins list is stored by reference, and the channel
 * values go to ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A sub-channel's admins.
 */
public class SubChAdminListEvent extends ChannelEvent {

    public final long chTopSid;
    public final List<Long> admins;

    public SubChAdminListEvent(long topSid, long subSid, String context, long chTopSid, List<Long> admins) {
        super(topSid, subSid, context);
        this.chTopSid = chTopSid;
        this.admins = admins;
    }
}
