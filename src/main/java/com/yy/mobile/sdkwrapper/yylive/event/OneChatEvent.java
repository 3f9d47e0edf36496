/*
 * Immutable private message record: the channel values go to ChannelEvent, and the sender,
 * receiver and text are kept as given.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * A private message.
 */
public class OneChatEvent extends ChannelEvent {

    public final long from;
    public final long to;
    public final String text;

    public OneChatEvent(long topSid, long subSid, String context, long from, long to, String text) {
        super(topSid, subSid, context);
        this.from = from;
        this.to = to;
        this.text = text;
    }
}
