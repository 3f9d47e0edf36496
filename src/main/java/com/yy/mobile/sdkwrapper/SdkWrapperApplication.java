package com.yy.mobile.sdkwrapper;

import android.app.Application;

import com.yy.mobile.EventBus;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.sdkwrapper.servicespi.ServiceProtocol;
import com.yy.mobile.sdkwrapper.yylive.LiveProtocolApi;
import com.yy.mobile.sdkwrapper.yylive.OutsideProtocolApi;

/**
 * The start: hands the app context to the config classes, then starts each part.
 */
public class SdkWrapperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.getInstance().init(this, BuildConfig.DEBUG);

        // Protocol: the handler registry, then each facade's handler, registered with it.
        SdkWrapperHolder.getInstance().resetSdk();
        LiveProtocolApi.ProtocolHolder.getInstance().initialize();
        LiveProtocolApi.ProtocolHolder.getInstance().initEventHandler(EventBus.getDefault());
        LoginProtocol.ProtocolHolder.getInstance().initialize(this, EventBus.getDefault(), getPackageName(), "yymobile");
        LoginProtocol.ProtocolHolder.getInstance().initEventHandler();
        OutsideProtocolApi.Provider.getInstance().initialize();
        OutsideProtocolApi.Provider.getInstance().initEventHandler();
        ServiceProtocol.ProtocolHolder.getInstance().initialize();
        ServiceProtocol.ProtocolHolder.getInstance().initEventHandler();
    }
}
