/*
 * Immutable pair of an app id and its publish status code, both fixed at construction and printed
 * together by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Status of the RTMP publish of one app.
 */
public class RtmpPublishStatusEvent {

    public final int appId;
    public final int status;

    public RtmpPublishStatusEvent(final int appId, final int status) {
        this.appId = appId;
        this.status = status;
    }

    @Override
    public String toString() {
        return "RtmpPublishStatusEvent{appId=" + appId + ", status=" + status + "}";
    }
}
