package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The common auth state changed.
 */
public class CommonAuthEvent {
}
