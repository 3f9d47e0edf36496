package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * Joining a channel got no answer in time.
 */
public class JoinTimeoutEvent {
}
