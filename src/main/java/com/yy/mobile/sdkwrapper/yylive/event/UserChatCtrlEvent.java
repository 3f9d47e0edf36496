/*
 * Immutable record of a user's chat settings in one channel: uid, both channel ids, the admin, and
 * four independent flags, disableText, disableVoice, disableAllText and disableVisitorText.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * A user's chat settings in a channel.
 */
public class UserChatCtrlEvent extends ChannelEvent {

    public final long uid;
    public final long chTopSid;
    public final long chSubSid;
    public final boolean disableText;
    public final boolean disableVoice;
    public final long admin;
    public final boolean disableAllText;
    public final boolean disableVisitorText;

    /**
     * Mind the argument order: disableText comes before disableVoice here, the reverse of
     * SubChDisableEvent, so swapped booleans compile without error.
     */
    public UserChatCtrlEvent(long topSid, long subSid, String context, long uid, long chTopSid, long chSubSid, boolean disableText, boolean disableVoice, long admin, boolean disableAllText, boolean disableVisitorText) {
        super(topSid, subSid, context);
        this.uid = uid;
        this.chTopSid = chTopSid;
        this.chSubSid = chSubSid;
        this.disableText = disableText;
        this.disableVoice = disableVoice;
        this.admin = admin;
        this.disableAllText = disableAllText;
        this.disableVisitorText = disableVisitorText;
    }
}
