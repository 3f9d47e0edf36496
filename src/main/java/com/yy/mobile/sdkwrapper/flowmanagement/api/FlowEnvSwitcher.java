/*
 * Switches the live engine's app id and scene id through an API looked up once from Spdt and
 * cached. switchAppId changes both ids whenever either differs from the engine's current values,
 * and reports success only on a result of 0. switchSceneId and restoreSceneId form a pair that
 * shares static state: a successful switch records the prior scene id and raises switchCount to 1,
 * and a later restore writes that id back and lowers the count, so at most one scene switch can be
 * outstanding. switchAppId does not touch this bookkeeping.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api;

import android.support.annotation.NonNull;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.YLKEngine;

/**
 * 流量管理api
 */
public final class FlowEnvSwitcher {

    private static final String TAG = "FlowEnv";

    /**
     * appId is overwritten by every switchSceneId call, even a failed one, and restoreSceneId
     * reuses it; switchCount stays at 0 or 1.
     */
    private static int appId;
    private static int origSceneId;
    private static int switchCount;

    /**
     * 缓存api接口，避免频繁从{@link Spdt#of}中取
     */
    private static YLKEngineAppIdsApi appIdsApi;

    @NonNull
    private static YLKEngineAppIdsApi getAppIdsApi() {
        if (appIdsApi == null) {
            appIdsApi = Spdt.of(YLKEngineAppIdsApi.class);
        }
        return appIdsApi;
    }

    /**
     * 切换appId和场景id，与当前相同时不切换。
     * @return 是否切换成功
     */
    public static boolean switchAppId(int appId, int sceneId) {
        int oldAppId = YLKEngine.getCurAppId();
        int oldSceneId = YLKEngine.getSceneId();
        LogUtil.info(TAG, "switchAppid: oldAppId:%d, oldSceneId:%d, appId:%d, sceneId:%d", oldAppId, oldSceneId, appId, sceneId);

        if (oldAppId != appId || oldSceneId != sceneId) {
            int res = getAppIdsApi().setAppIdAndSceneId(appId, sceneId);
            return res == 0;
        }
        return false;
    }

    /**
     * 切换到新的场景id，返回是否切换成功。
     * 只有在尚未切换过时才会真正执行切换，并记录原场景id。
     */
    public static boolean switchSceneId(int sceneId) {
        appId = YLKEngine.getCurAppId();
        int oldSceneId = YLKEngine.getSceneId();
        boolean success = false;
        if (appId != 0 && sceneId != 0 && switchCount == 0) {
            int res = getAppIdsApi().setAppIdAndSceneId(appId, sceneId);
            success = res == 0;
        }

        if (success) {
            ++switchCount;
            origSceneId = oldSceneId;
        }

        LogUtil.info(TAG, "switchSceneId: appId:%d, sceneId:%d, mOrigSceneId:%d, mSwitchCount:%d, success:%b",
                appId, sceneId, origSceneId, switchCount, success);
        return success;
    }

    /**
     * 恢复原场景id，返回是否恢复成功。
     * 只有在切换过一次时才会真正执行恢复。
     */
    public static boolean restoreSceneId() {
        boolean success = false;
        if (appId != 0 && origSceneId != 0 && switchCount == 1) {
            int res = getAppIdsApi().setAppIdAndSceneId(appId, origSceneId);
            // Restore counts any result other than -1 as success, whereas both switch methods
            // require exactly 0.
            success = res != -1;
        }

        if (success) {
            --switchCount;
        }

        LogUtil.info(TAG, "restoreSceneId: appId:%d, sceneId:%d, mSwitchCount:%d, success:%b",
                appId, origSceneId, switchCount, success);

        return success;
    }

}
