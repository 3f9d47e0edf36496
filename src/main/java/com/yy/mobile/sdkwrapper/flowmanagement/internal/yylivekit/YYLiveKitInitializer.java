/*
 * Starts the live-streaming engine with the app id, scene id and business name from
 * LiveKitAppidManager, then keeps the engine in step with the app. initYYLiveKit starts the
 * engine, installs a de-init callback and starts AudienceManager. reInstallTransMediaSdk2 restarts
 * media transport and can rejoin a channel. onAppBackgroundChange forwards foreground and
 * background switches to the engine and to the media SDK's audio focus.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.yylivekit;

import android.content.Context;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.IMediaVideoSDK;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.YLKEngineAppIdsApi;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.AudienceManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.AudioManagerImpl;
import com.yy.mobile.sdkwrapper.yylive.media.event.LiveKitDeInitEvent;
import com.yy.mobile.uniondif.LiveKitAppidManager;
import com.yy.mobile.util.log.Logger;
import com.yy.yylivekit.YLKEngine;
import com.yy.yylivekit.YLKLive;

public class YYLiveKitInitializer {

    private static final String TAG = "YYLiveKitInitializer";

    public static void initYYLiveKit(String libPath) {

        Context context = AppEnvironment.getInstance().getAppContext();

        int appId = LiveKitAppidManager.INSTANCE.getLiveKitAppid();
        int sceneId = LiveKitAppidManager.INSTANCE.getLiveKitSceneid();
        String bizName = LiveKitAppidManager.INSTANCE.getLiveKitBizname();
        String logPath = AppEnvironment.getInstance().getLogPath();
        // An initEngine return of 0 counts as success; any other value only changes which log line
        // is written below.
        boolean initRet = Spdt.of(YLKEngineAppIdsApi.class).initEngine(context, "garvato", bizName, appId, sceneId, libPath, logPath) == 0;

        if (initRet) {
            Logger.log(TAG, "initYYLiveKit, appId: %d, bizName: %s, sceneId: %d, libPath:%s, logPath:%s",  appId,  bizName,  sceneId, libPath, logPath);
        }
        else {
            Logger.warn(TAG, "initYYLiveKit failed, appId: %d, bizName: %s, sceneId: %d", appId,  bizName,  sceneId);
        }
        // The de-init handler is installed and AudienceManager is started whether or not
        // initEngine succeeded.
        initDeInitEventHandler();

        AudienceManager.getInstance().start();
    }

    private static void initDeInitEventHandler() {
        Logger.log(TAG, "initDeInitEventHandler() called");
        // On engine de-init, listeners hear LiveKitDeInitEvent first, then the live session is
        // left and media transport is torn down.
        YLKEngine.setDeInitEventHandler(new YLKEngine.DeInitEventHandler() {
            @Override
            public void onDeInit() {
                Logger.log(TAG, "YLKEngine.DeInitEventHandler.onDeInit()");
                EventBus.getInstance().post(new LiveKitDeInitEvent());
                YLKLive.instance().leave();
                YLKEngine.deInitMediaTrans();
            }
        });
    }

    public static void reInstallTransMediaSdk2(long uid, long topSid, long subId) {
        Logger.log(TAG, "reInstallTransMediaSdk() called with: uid = [" + uid + "], topSid = [" + topSid + "], subId = [" + subId + "]");
        YLKEngine.reInitMediaTrans();
        // Rejoins only when both channel ids are non-zero; with topSid 5 and subId 0 the transport
        // is still restarted but no join is made.
        if (topSid != 0 && subId != 0) {
            YLKLive.instance().join(uid, topSid, subId);
        }
        AudioManagerImpl.getInstance().onTransSdkReInstall();
    }

    public static void onAppBackgroundChange(boolean toBackground) {
        // Going to the background turns audio focus on in the media SDK and returning to the
        // foreground turns it off, each after the engine is told of the switch.
        if(toBackground) {
            YLKEngine.enterBackground();
            IMediaVideoSDK.instance().getMedia().enableAudioFocus(true);
            Logger.log(TAG, "appBackgroundChange: toBackground, enableFocus = true");
        } else {
            YLKEngine.enterForeground();
            IMediaVideoSDK.instance().getMedia().enableAudioFocus(false);
            Logger.log(TAG, "appBackgroundChange: toBackground, enableFocus = false");
        }
    }
}
