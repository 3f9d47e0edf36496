package com.yy.mobile.sdkwrapper;

import android.app.Application;

import com.yy.mobile.config.AppEnvironment;

/**
 * The start: hands the app context to the config classes, then starts each part.
 */
public class SdkWrapperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.getInstance().init(this, BuildConfig.DEBUG);
    }
}
