package com.garvato.core.basechannel;

/**
 * A chat message sent to a channel: where, who, the text and its extra bytes.
 */
public class ChannelMessage {

    public long topSid;
    public long subSid;
    public long uid;
    public String nick = "";
    public String text = "";
    public byte[] extPropBytes;
    public byte[] extInfoBytes;
    public String extPropText = "";
}
