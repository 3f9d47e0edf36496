/*
 * A mutable holder for the reply to a temporary-channel request: either build it empty and set the
 * fields, or fill all five through the constructor.
 */
package com.yy.mobile.sdkwrapper.login.event;

/**
 * The answer to applying for a temporary channel.
 */
public class LoginApplyTempChannelEventArgs {

    public String game;
    public long channelId;
    public int refreshInterval;
    public int errorCode;
    public int version;

    /**
     * Leaves game null and the four numbers at 0 until they are set.
     */
    public LoginApplyTempChannelEventArgs() {
    }

    public LoginApplyTempChannelEventArgs(String game, long channelId, int refreshInterval, int errorCode, int version) {
        this.game = game;
        this.channelId = channelId;
        this.refreshInterval = refreshInterval;
        this.errorCode = errorCode;
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field, so one logged reply shows game, channel, refresh interval, error
        // code and version together.
        return "LoginApplyTempChannelEventArgs{" + "game=" + game + ", " + "channelId=" + channelId + ", " + "refreshInterval=" + refreshInterval + ", " + "errorCode=" + errorCode + ", " + "version=" + version + "}";
    }
}
