// Stand-in for the YY open SDK (plain): reaches no open platform, so each authorization is answered
// at once with an error saying it cannot sign in.
package com.yy.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class YYOpenSDK {
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String CANNOT_SIGN_IN = "open platform not available";

    private static YYOpenSDK sInstance;

    private final String mAppId;

    private YYOpenSDK(String appId) {
        mAppId = appId;
    }

    public static synchronized YYOpenSDK getInstance(Context context, String appId) {
        if (sInstance == null || !java.util.Objects.equals(sInstance.mAppId, appId)) {
            sInstance = new YYOpenSDK(appId);
        }
        return sInstance;
    }

    public void authorize(Activity activity, UIListener listener) {
        listener.onError(new OpenError(ERROR_NOT_AVAILABLE, CANNOT_SIGN_IN));
    }

    /** No authorization screen is ever opened, so there is no result to hand on. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, UIListener listener) {
        return false;
    }
}
