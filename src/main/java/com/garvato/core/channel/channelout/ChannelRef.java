package com.garvato.core.channel.channelout;

/**
 * A reference to a channel by its top sid and sub sid.
 */
public interface ChannelRef {

    long getTopSid();

    long getSubSid();
}
