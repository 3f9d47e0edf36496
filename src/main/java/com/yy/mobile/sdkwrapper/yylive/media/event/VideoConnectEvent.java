/*
 * Immutable carrier of one connection type code, fixed when constructed and printed by toString;
 * nothing here limits its range.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The connection type of the video link.
 */
public class VideoConnectEvent {

    public final int connectionType;

    public VideoConnectEvent(final int connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public String toString() {
        return "VideoConnectEvent{connectionType=" + connectionType + "}";
    }
}
