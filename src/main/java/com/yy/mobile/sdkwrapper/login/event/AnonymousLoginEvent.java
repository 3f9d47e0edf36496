package com.yy.mobile.sdkwrapper.login.event;

/**
 * An anonymous login succeeded with this uid.
 */
public class AnonymousLoginEvent {

    public final String uid;

    public AnonymousLoginEvent(String uid) {
        this.uid = uid;
    }
}
