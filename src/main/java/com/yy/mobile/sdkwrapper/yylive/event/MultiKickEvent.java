package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The answer to kicking another terminal of the user.
 */
public class MultiKickEvent extends ChannelEvent {

    public final long uid;
    public final int result;

    public MultiKickEvent(long topSid, long subSid, String context, long uid, int result) {
        super(topSid, subSid, context);
        this.uid = uid;
        this.result = result;
    }
}
