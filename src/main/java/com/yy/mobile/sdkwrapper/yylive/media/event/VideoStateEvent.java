/*
 * Immutable pair of a uid and that user's video state code, set once and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Video state of one user.
 */
public class VideoStateEvent {

    public final long uid;
    public final int state;

    public VideoStateEvent(final long uid, final int state) {
        this.uid = uid;
        this.state = state;
    }

    @Override
    public String toString() {
        return "VideoStateEvent{uid=" + uid + ", state=" + state + "}";
    }
}
