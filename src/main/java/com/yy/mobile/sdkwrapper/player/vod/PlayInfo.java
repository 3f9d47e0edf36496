/*
 * A mutable description of a media source. The one-argument constructor sets only the url; the
 * other fields stay 0 or null unless assigned.
 */
package com.yy.mobile.sdkwrapper.player.vod;

/**
 * What to play: the url and where it comes from.
 */
public class PlayInfo {

    public String url;
    public long groupId;
    public int sourceType;
    public long streamId;
    public String extra1;
    public String extra2;

    public PlayInfo() {
    }

    public PlayInfo(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "PlayInfo{url=" + url + ", groupId=" + groupId + ", sourceType=" + sourceType
                + ", streamId=" + streamId + ", extra1=" + extra1 + ", extra2=" + extra2 + "}";
    }
}
