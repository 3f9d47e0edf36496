package com.yy.mobile.sdkwrapper.flowmanagement.base.channel;

/**
 * Where the audience is in joining or leaving a channel.
 */
public enum FlowChannelState {
    LEAVED, JOINING, JOINED
}
