/*
 * Reports how the server treated one sent message: result and reason codes, the sender's uid, the
 * text and a props object. These sit on top of the session channel and context inherited from
 * ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.MsgResProps;

/**
 * The server's feedback on a chat message sent.
 */
public class ChatSendFeedbackEvent extends ChannelEvent {

    public final int result;
    public final long uid;
    public final String text;
    public final int reason;
    public final MsgResProps props;

    public ChatSendFeedbackEvent(long topSid, long subSid, String context, int result, long uid, String text, int reason, MsgResProps props) {
        super(topSid, subSid, context);
        this.result = result;
        this.uid = uid;
        this.text = text;
        this.reason = reason;
        this.props = props;
    }
}
