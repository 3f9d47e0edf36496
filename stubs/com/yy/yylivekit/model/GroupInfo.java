// Stand-in for the live-video kit (plain): a stream group of the channel.
package com.yy.yylivekit.model;

/** Callers only name this type in the group sets the kit reports; nothing here makes one. */
public class GroupInfo {
}
