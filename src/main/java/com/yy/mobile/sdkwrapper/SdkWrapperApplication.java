package com.yy.mobile.sdkwrapper;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.yy.IMediaVideo;
import com.yy.IMediaVideoSDK;
import com.yy.mobile.AppEventBus;
import com.yy.mobile.EventBus;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.yylivekit.YYLiveKitInitializer;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.sdkwrapper.servicespi.ServiceProtocol;
import com.yy.mobile.sdkwrapper.yylive.LiveProtocolApi;
import com.yy.mobile.sdkwrapper.yylive.OutsideProtocolApi;
import com.yy.mobile.sdkwrapper.yylive.media.MediaVideoHandlerImpl;
import com.yy.mobile.union.api.impl.UnionAuthActionImpl;

/**
 * The start: hands the app context to the config classes, then starts each part.
 */
public class SdkWrapperApplication extends Application {

    /** The handler that turns media SDK messages into bus events; one per process. */
    private static MediaVideoHandlerImpl sMediaHandler;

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

        startMedia();
        // Live kit: the engine (ids by flavour), its de-init handler and the audience manager.
        String libPath = getApplicationInfo().nativeLibraryDir;
        YYLiveKitInitializer.initYYLiveKit(libPath != null ? libPath : getFilesDir().getPath());

        // Plug-ins and partner apps: ARouter (it injects the authorization screen's extras), then
        // the sign-in SDK with the login info of the configured flavour.
        ARouter.init(this);
        // ARouter finds its route tables by scanning dex files (or through its Gradle plug-in);
        // on a JVM host there are none, so its own group (the autowired and interceptor services
        // that inject uses) is added here.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        UnionAuthActionImpl.INSTANCE.init(this);
    }

    /** Media: registers the media message handler with the media SDK, replacing an earlier one. */
    private void startMedia() {
        IMediaVideo media = IMediaVideoSDK.instance().getMedia();
        if (sMediaHandler != null) {
            media.removeMsgHandler(sMediaHandler);
        }
        sMediaHandler = new MediaVideoHandlerImpl(getMainLooper(), AppEventBus.getDefault());
        media.addMsgHandler(sMediaHandler);
    }
}
