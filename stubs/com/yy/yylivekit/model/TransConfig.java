// Stand-in for the live-video kit (plain): a forwarding/transcoding config the server announces.
package com.yy.yylivekit.model;

public class TransConfig {
    public int type;
    public String config;
}
