/*
 * Immutable pair of audio capture error codes; both ints are stored as given, and toString prints
 * them as plain decimals.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Audio capture failed: the error type and code.
 */
public class AudioCaptureErrorEvent {

    public final int errorType;
    public final int errorCode;

    public AudioCaptureErrorEvent(final int errorType, final int errorCode) {
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "AudioCaptureErrorEvent{errorType=" + errorType + ", errorCode=" + errorCode + "}";
    }
}
