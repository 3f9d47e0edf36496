/*
 * Immutable ip and port of a media server, set once in the constructor and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The media server in use.
 */
public class ServerEvent {

    public final String ip;
    public final int port;

    public ServerEvent(final String ip, final int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public String toString() {
        return "ServerEvent{ip=" + ip + ", port=" + port + "}";
    }
}
