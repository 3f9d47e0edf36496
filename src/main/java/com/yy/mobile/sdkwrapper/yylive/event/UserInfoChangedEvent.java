/*
 * Immutable record of a user info change: uid, a type code, a reason and cTime, the last kept as a
 * string rather than a number.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * A user's info changed.
 */
public class UserInfoChangedEvent extends ChannelEvent {

    public final long uid;
    public final int type;
    public final String reason;
    public final String cTime;

    public UserInfoChangedEvent(long topSid, long subSid, String context, long uid, int type, String reason, String cTime) {
        super(topSid, subSid, context);
        this.uid = uid;
        this.type = type;
        this.reason = reason;
        this.cTime = cTime;
    }
}
