/*
 * Immutable audio link record: a state code with an int address and a short port, stored as given.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The state and address of the audio link.
 */
public class AudioLinkInfoEvent {
    public final int state;
    public final int ip;
    public final short port;

    public AudioLinkInfoEvent(int state, int ip, short port) {
        this.state = state;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public String toString() {
        // ip and port print as signed decimals, so a port above 32767 shows as negative.
        return "AudioLinkInfoEvent{state=" + state + ", ip=" + ip + ", port=" + port + '}';
    }
}
