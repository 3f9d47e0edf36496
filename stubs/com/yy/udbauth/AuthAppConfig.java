// Stand-in for the UDB sign-in SDK (plain): the app id the sign-in SDK was set up with.
package com.yy.udbauth;

public class AuthAppConfig {

    private static volatile String sAppId = "";

    public static String getAppId() {
        return sAppId;
    }

    static void setAppId(String appId) {
        sAppId = appId == null ? "" : appId;
    }
}
