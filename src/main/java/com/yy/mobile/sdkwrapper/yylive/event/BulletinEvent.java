package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The channel bulletin's timestamp, fetched.
 */
public class BulletinEvent {

    public final String timestamp;

    public BulletinEvent(String timestamp) {
        this.timestamp = timestamp;
    }
}
