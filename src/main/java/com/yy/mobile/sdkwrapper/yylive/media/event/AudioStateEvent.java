/*
 * Immutable wrapper for one audio state code, stored as given and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The audio engine's state.
 */
public class AudioStateEvent {

    public final int state;

    public AudioStateEvent(final int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "AudioStateEvent{state=" + state + "}";
    }
}
