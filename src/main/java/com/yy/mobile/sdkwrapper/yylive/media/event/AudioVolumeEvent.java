/*
 * Immutable wrapper for the captured volume level, stored without range checks and printed by
 * toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The captured audio volume.
 */
public class AudioVolumeEvent {

    public final int volume;

    public AudioVolumeEvent(final int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "AudioVolumeEvent{volume=" + volume + "}";
    }
}
