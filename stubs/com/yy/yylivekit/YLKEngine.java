// Stand-in for the live-video kit (plain): the engine's static entry points; it keeps what it is given.
package com.yy.yylivekit;

import android.content.Context;

/**
 * Keeps the ids the app starts it with and the de-init handler it is given; {@link #deInit()}
 * calls that handler, as the real engine does when it shuts down.
 */
public final class YLKEngine {

    public interface DeInitEventHandler {
        void onDeInit();
    }

    private static boolean initialized;
    private static int curAppId;
    private static int sceneId;
    private static int bizAppId;
    private static String bizName;
    private static boolean mediaTransReady;
    private static DeInitEventHandler deInitEventHandler;

    private YLKEngine() {
    }

    /** The seven-argument start of the default kit. */
    public static int init(Context context, String appName, String bizName, int appId, int sceneId,
                           String libPath, String logPath) {
        YLKEngine.bizName = bizName;
        YLKEngine.curAppId = appId;
        YLKEngine.sceneId = sceneId;
        bizAppId = 0;
        initialized = context != null;
        mediaTransReady = initialized;
        return initialized ? 0 : 1;
    }

    /** The legacy kit's start, which takes the app id a second time. */
    public static int init(Context context, String appName, String bizName, int appId, int sceneId,
                           int bizAppId, String libPath, String logPath) {
        int result = init(context, appName, bizName, appId, sceneId, libPath, logPath);
        YLKEngine.bizAppId = bizAppId;
        return result;
    }

    public static int setAppIds(int appId, int smallAppId) {
        curAppId = appId;
        return 0;
    }

    public static int setAppIds(int appId, int smallAppId, int bizAppId) {
        return setAppIds(appId, smallAppId);
    }

    /** Keeps the app and scene ids that the app switches to. */
    public static int setAppIdAndSceneId(int appId, int sceneId) {
        curAppId = appId;
        YLKEngine.sceneId = sceneId;
        return 0;
    }

    public static void setDeInitEventHandler(DeInitEventHandler handler) {
        deInitEventHandler = handler;
    }

    public static DeInitEventHandler getDeInitEventHandler() {
        return deInitEventHandler;
    }

    /** The engine shuts down: the de-init handler is called. */
    public static void deInit() {
        initialized = false;
        if (deInitEventHandler != null) {
            deInitEventHandler.onDeInit();
        }
    }

    public static void deInitMediaTrans() {
        mediaTransReady = false;
    }

    public static void reInitMediaTrans() {
        mediaTransReady = true;
    }

    public static boolean isMediaTransReady() {
        return mediaTransReady;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void enterBackground() {
        // accepted; nothing here reads it back
    }

    public static void enterForeground() {
        // accepted; nothing here reads it back
    }

    public static int getCurAppId() {
        return curAppId;
    }

    public static int getSceneId() {
        return sceneId;
    }

    /** The app id the legacy start takes a second time; 0 after the default start. */
    public static int getBizAppId() {
        return bizAppId;
    }

    public static String getBizName() {
        return bizName;
    }

    public static YLKLive getLive() {
        return YLKLive.instance();
    }
}
