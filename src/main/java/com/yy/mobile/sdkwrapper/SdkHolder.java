package com.yy.mobile.sdkwrapper;

import com.yy.mobile.YYHandlerMgr;

/**
 * Holds the process's one handler registry, which the protocol processors register their handlers
 * in and hand to the SDK modules as their watcher.
 */
public class SdkHolder {

    private static final SdkHolder INSTANCE = new SdkHolder();

    private final YYHandlerMgr mHandlerMgr = new YYHandlerMgr();

    public static SdkHolder getInstance() {
        return INSTANCE;
    }

    public YYHandlerMgr getHandlerMgr() {
        return mHandlerMgr;
    }
}
