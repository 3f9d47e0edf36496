package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The answer to the right to send a private message.
 */
public class OneChatAuthEvent extends ChannelEvent {

    public final long to;
    public final int reason;
    public final long from;

    public OneChatAuthEvent(long topSid, long subSid, String context, long to, int reason, long from) {
        super(topSid, subSid, context);
        this.to = to;
        this.reason = reason;
        this.from = from;
    }
}
