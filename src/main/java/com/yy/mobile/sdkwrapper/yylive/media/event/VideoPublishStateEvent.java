/*
 * Immutable publish notice that holds a type, a state and a reason code; the three ints are set
 * once in constructor order and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The publish (encoder) state: type, state and reason.
 */
public class VideoPublishStateEvent {

    public final int type;
    public final int state;
    public final int reason;

    public VideoPublishStateEvent(final int type, final int state, final int reason) {
        this.type = type;
        this.state = state;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "VideoPublishStateEvent{type=" + type + ", state=" + state + ", reason=" + reason + "}";
    }
}
