/*
 * Base of the mic events: it holds the channel ids, admin and mic list they share, after giving
 * topSid, subSid and context to ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic queue changed; subclasses say how.
 */
public class MicUpdateEvent extends ChannelEvent {

    public final long channelId;
    public final long chTopSid;
    public final long admin;
    /**
     * Stored by reference, not copied.
     */
    public final List<Long> micList;

    public MicUpdateEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList) {
        super(topSid, subSid, context);
        this.channelId = channelId;
        this.chTopSid = chTopSid;
        this.admin = admin;
        this.micList = micList;
    }
}
