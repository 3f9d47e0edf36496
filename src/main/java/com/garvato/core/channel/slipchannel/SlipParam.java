package com.garvato.core.channel.slipchannel;

/**
 * The parameters of a slip channel that ISlipChannelCore keeps.
 */
public class SlipParam {
}
