// Stand-in for the live-video kit (plain): the client's role in the live.
package com.yy.yylivekit.model;

public enum ClientRole {
    Anchor, Audience
}
