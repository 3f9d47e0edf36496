package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The media SDK was uninstalled; the decode time it reported.
 */
public class UninstallEvent {

    public final long decodeTime;

    public UninstallEvent(final long decodeTime) {
        this.decodeTime = decodeTime;
    }

    @Override
    public String toString() {
        return "UninstallEvent{decodeTime=" + decodeTime + "}";
    }
}
