/*
 * Immutable pair of a uid and that user's video play state code, fixed at construction and printed
 * by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The play state of one user's video.
 */
public class VideoPlayStateEvent {

    public final long uid;
    public final int state;

    public VideoPlayStateEvent(final long uid, final int state) {
        this.uid = uid;
        this.state = state;
    }

    @Override
    public String toString() {
        return "VideoPlayStateEvent{uid=" + uid + ", state=" + state + "}";
    }
}
