/*
 * Answers static questions about H.264 decoder availability and codec name by delegating to
 * H264DecRender, and supplies a fixed tag string.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.yy.videoplayer.decoder.H264DecRender;

public class H264DecoderSupport {
    public static boolean isAvailable() {
        return H264DecRender.IsAvailable();
    }

    public static boolean updateCodecIgnoreWhiteList() {
        return H264DecRender.upDateCodecIgnoreCodecWhiteList();
    }

    public static String getCodecName() {
        return H264DecRender.getCodecName();
    }

    /**
     * Returns a constant; no decoder call is made.
     */
    public static String getCrashTag() {
        return "H264DecRenderCrashTsFirst";
    }
}
