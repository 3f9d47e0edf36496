/*
 * Immutable wrapper for a single FLV status code, stored as given and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Status of the FLV stream.
 */
public class FlvStatusEvent {

    public final int status;

    public FlvStatusEvent(final int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FlvStatusEvent{status=" + status + "}";
    }
}
