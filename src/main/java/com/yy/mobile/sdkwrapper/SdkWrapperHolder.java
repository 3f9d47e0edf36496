package com.yy.mobile.sdkwrapper;

import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.SdkAdapter;
import com.garvato.core.yyhandler.SdkHandlerManagerAccessor;

/**
 * Process-wide holder of the current handler registry (YYHandlerMgr), exposed untyped through
 * SdkHandlerManagerAccessor.
 */
public class SdkWrapperHolder implements SdkHandlerManagerAccessor {

    private static SdkWrapperHolder instance;
    private YYHandlerMgr sdk;

    private SdkWrapperHolder() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized SdkWrapperHolder getInstance() {
        if (instance == null) {
            instance = new SdkWrapperHolder();
        }
        return instance;
    }

    public YYHandlerMgr getSdk() {
        return sdk;
    }

    public void setSdk(YYHandlerMgr sdk) {
        this.sdk = sdk;
    }

    /**
     * Replaces any registry set earlier with the one SdkAdapter supplies.
     */
    public void resetSdk() {
        setSdk(SdkAdapter.getEventRegistry());
    }

    @Override
    public void setSdkHandlerManager(Object obj) {
        // Throws ClassCastException if obj is not an YYHandlerMgr; null is stored as is.
        setSdk((YYHandlerMgr) obj);
    }

    @Override
    public Object getSdkHandlerManager() {
        return getSdk();
    }
}
