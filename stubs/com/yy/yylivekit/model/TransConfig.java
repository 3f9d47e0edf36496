// Stand-in for the live-video kit (plain): a forwarding/transcoding config the server announces.
package com.yy.yylivekit.model;

public class TransConfig {
    public int type;
    public String config;

    public TransConfig(int type, String config) {
        this.type = type;
        this.config = config;
    }

    @Override
    public String toString() {
        return "TransConfig{type=" + type + ", config=" + config + '}';
    }
}
