/*
 * Immutable snapshot of the channel's online counts: topSid, subSid and context go to
 * ChannelEvent, and the total, per-sub-channel, user and guest counts are stored here.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.Map;

/**
 * The channel's online counts (at most one per two seconds).
 */
public class OnlineStatEvent extends ChannelEvent {

    public final int onlineCount;
    /**
     * The map is held by reference, not copied.
     */
    public final Map<Long, Integer> subOnlineCounts;
    public final int userCount;
    public final int guestCount;

    public OnlineStatEvent(long topSid, long subSid, String context, int onlineCount, Map<Long, Integer> subOnlineCounts, int userCount, int guestCount) {
        super(topSid, subSid, context);
        this.onlineCount = onlineCount;
        this.subOnlineCounts = subOnlineCounts;
        this.userCount = userCount;
        this.guestCount = guestCount;
    }
}
