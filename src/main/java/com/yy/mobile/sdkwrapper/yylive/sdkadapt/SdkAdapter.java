package com.yy.mobile.sdkwrapper.yylive.sdkadapt;

import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.sdkwrapper.SdkHolder;

/**
 * What the app tells the SDKs about itself: its YY app id and its handler registry.
 */
public class SdkAdapter {

    /** The app id the YY sign-in and open SDKs are asked for. */
    public static final String YY_APP_ID = "YY_APP_ID_PLACEHOLDER";

    /** The one handler registry (the same as SdkHolder's). */
    public static YYHandlerMgr getEventRegistry() {
        return SdkHolder.getInstance().getHandlerMgr();
    }
}
