/*
 * Mutable holder for one channel message; the constructor sets type, ids, flags and text, leaving
 * extra and payload null.
 */
package com.garvato.core.basechannel;

public class ChannelPacket {
    public byte[] extra;
    public int flags;
    public long sourceId;
    public long targetId;
    public int type;
    public byte[] payload;
    public String text;
    /**
     * Stays "0" unless assigned after construction.
     */
    public String code = "0";

    public ChannelPacket(int type, long sourceId, long targetId, int flags, String text) {
        this.type = type;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.flags = flags;
        this.text = text;
    }
}
