/*
 * Mic queue reorder record; shared values go to MicUpdateEvent, and uids is stored by reference,
 * so it shares the caller's list.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic queue was reordered.
 */
public class MicOrderEvent extends MicUpdateEvent {

    public final List<Long> uids;

    public MicOrderEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, List<Long> uids) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uids = uids;
    }
}
