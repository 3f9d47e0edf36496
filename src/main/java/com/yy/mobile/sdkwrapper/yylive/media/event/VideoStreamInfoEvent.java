package com.yy.mobile.sdkwrapper.yylive.media.event;

import com.medialib.video.ahk;

/**
 * A video stream notice from the media SDK; the payload is handed on as it came.
 */
public class VideoStreamInfoEvent {

    public final ahk.alo info;

    public VideoStreamInfoEvent(final ahk.alo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "VideoStreamInfoEvent{info=" + info + "}";
    }
}
