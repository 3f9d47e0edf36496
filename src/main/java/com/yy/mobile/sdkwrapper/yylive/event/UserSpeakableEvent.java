/*
 * Immutable record of an admin setting whether users may speak: one speakable flag travels with
 * the whole uids list, kept by reference, for the channel chTopSid and chSubSid.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * An admin set whether users may speak.
 */
public class UserSpeakableEvent extends ChannelEvent {

    public final long admin;
    public final List<Long> uids;
    public final long chTopSid;
    public final boolean speakable;
    public final long chSubSid;

    public UserSpeakableEvent(long topSid, long subSid, String context, long admin, List<Long> uids, long chTopSid, boolean speakable, long chSubSid) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.uids = uids;
        this.chTopSid = chTopSid;
        this.speakable = speakable;
        this.chSubSid = chSubSid;
    }
}
