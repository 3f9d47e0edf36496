package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The channel bulletin was updated; its timestamp.
 */
public class BulletinUpdateEvent {

    public final String timestamp;

    public BulletinUpdateEvent(String timestamp) {
        this.timestamp = timestamp;
    }
}
