/*
 * A mutable holder for one channel of the signed-in user's list, filled through setters; of its
 * six fields only the sub sid and the channel name can be read back.
 */
package com.garvato.core.profile;

/**
 * One channel of the signed-in user's channel list.
 */
public class MyChannelInfo {

    private long topSid;
    private long topAsid;
    private long subSid;
    /**
     * Name and logo start as empty strings, so an unset name reads as "" and not null.
     */
    private String channelName = "";
    private String channelLogo = "";
    private int role;

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public void setTopAsid(long topAsid) {
        this.topAsid = topAsid;
    }

    public long getSubSid() {
        return subSid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
