/*
 * Immutable record of which chat kinds are turned off in a sub-channel: two independent flags, one
 * for voice and one for text, beside chTopSid.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * What is turned off in a sub-channel.
 */
public class SubChDisableEvent extends ChannelEvent {

    public final long chTopSid;
    public final boolean disableVoice;
    public final boolean disableText;

    public SubChDisableEvent(long topSid, long subSid, String context, long chTopSid, boolean disableVoice, boolean disableText) {
        super(topSid, subSid, context);
        this.chTopSid = chTopSid;
        this.disableVoice = disableVoice;
        this.disableText = disableText;
    }
}
