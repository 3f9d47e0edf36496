/*
 * One immutable chat line: the sender's uid and nick, the text, its send time as an int, and
 * extension data keyed by int in a SparseArray. The session channel and the context come from
 * ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import android.util.SparseArray;

/**
 * A text chat message in the channel.
 */
public class ChannelTextEvent extends ChannelEvent {

    public final long fromUid;
    public final String nick;
    public final String text;
    public final int sendTime;
    public final SparseArray<byte[]> extInfo;

    public ChannelTextEvent(long topSid, long subSid, String context, long fromUid, String nick, String text, int sendTime, SparseArray<byte[]> extInfo) {
        super(topSid, subSid, context);
        this.fromUid = fromUid;
        this.nick = nick;
        this.text = text;
        this.sendTime = sendTime;
        this.extInfo = extInfo;
    }
}
