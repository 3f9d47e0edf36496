/*
 * Gives the outcome of a sub-channel switch as a success flag plus two sub-channel ids: the
 * previous one (prevSubSid) and the new one (newSubSid).
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The answer to changing to another sub-channel.
 */
public class FolderChangeEvent extends ChannelEvent {

    public final boolean success;
    public final long prevSubSid;
    public final long newSubSid;

    public FolderChangeEvent(long topSid, long subSid, String context, boolean success, long prevSubSid, long newSubSid) {
        super(topSid, subSid, context);
        this.success = success;
        this.prevSubSid = prevSubSid;
        this.newSubSid = newSubSid;
    }
}
