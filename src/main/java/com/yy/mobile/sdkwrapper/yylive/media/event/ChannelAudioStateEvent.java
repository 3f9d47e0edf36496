/*
 * Immutable audio state of one channel, named by sid and subSid; it does not extend ChannelEvent,
 * so the ids are its own fields.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The audio state of a channel.
 */
public class ChannelAudioStateEvent {
    public final long sid;
    public final long subSid;
    public final int state;

    public ChannelAudioStateEvent(long sid, long subSid, int state) {
        this.sid = sid;
        this.subSid = subSid;
        this.state = state;
    }

    @Override
    public String toString() {
        return "ChannelAudioStateEvent{sid=" + sid + ", subSid=" + subSid + ", state=" + state + '}';
    }
}
