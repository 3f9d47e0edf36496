/*
 * Adds no fields: the type alone marks the event, and the parent's micList carries the queue as
 * sent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic queue was emptied.
 */
public class MicEmptyEvent extends MicUpdateEvent {

    public MicEmptyEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
    }
}
