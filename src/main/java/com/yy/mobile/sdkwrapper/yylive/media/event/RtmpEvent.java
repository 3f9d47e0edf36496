/*
 * Immutable holder of an RTMP endpoint: the constructor sets the three public final fields once,
 * and toString prints them for logs.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The RTMP address given by name resolution.
 */
public class RtmpEvent {

    public final String ip;
    public final String name;
    public final int port;

    public RtmpEvent(final String ip, final String name, final int port) {
        this.ip = ip;
        this.name = name;
        this.port = port;
    }

    @Override
    public String toString() {
        return "RtmpEvent{ip=" + ip + ", name=" + name + ", port=" + port + "}";
    }
}
