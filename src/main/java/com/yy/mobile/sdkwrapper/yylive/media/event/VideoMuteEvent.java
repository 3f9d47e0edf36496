/*
 * Immutable flag telling whether the user with the given uid has muted video, set once and printed
 * by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Whether one user's video is muted.
 */
public class VideoMuteEvent {

    public final long uid;
    public final boolean muted;

    public VideoMuteEvent(final long uid, final boolean muted) {
        this.uid = uid;
        this.muted = muted;
    }

    @Override
    public String toString() {
        return "VideoMuteEvent{uid=" + uid + ", muted=" + muted + "}";
    }
}
