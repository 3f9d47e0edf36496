/*
 * Implements YLKEngineAppIdsApi for LegacyFlavor, as chosen by YLKEngineAppIdsApi$$SpdtFactory. It
 * targets YLKEngine signatures that each take one extra int parameter, looked up by reflection.
 * Lookup, access or invocation failures are logged and return 1. setAppIdAndSceneId is a direct
 * call.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api

import android.content.Context

import com.unionyy.mobile.spdt.annotation.LegacyFlavor
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.log.LogUtil
import com.yy.yylivekit.YLKEngine

import java.lang.reflect.InvocationTargetException

/**
 * Variant whose YLKEngine.init and YLKEngine.setAppIds take the bizId a second time
 */
@SpdtActual(flavor = LegacyFlavor::class)
class YLKEngineAppIdsApiLegacyImpl : YLKEngineAppIdsApi {

    companion object {
        private const val TAG = "YLKEngine"
    }


    override fun initEngine(context: Context, appId: String,
                            appKey: String, bizId: Int,
                            cacheLevel: Int, channel: String, meta: String): Int {
        return try {
            // Looks up the eight-parameter init(Context, String, String, int, int, int, String,
            // String). bizId fills both the first and the third int, with cacheLevel between them.
            // For example, bizId 5 and cacheLevel 2 invoke init with 5, 2, 5.
            YLKEngine::class.java
                    .getDeclaredMethod(
                            "init", Context::class.java, String::class.java,
                            String::class.java, Int::class.java,
                            Int::class.java, Int::class.java,
                            String::class.java, String::class.java
                    ).invoke(null, context, appId,
                            appKey, bizId,
                            cacheLevel, bizId,
                            channel, meta) as Int
        } catch (e: NoSuchMethodException) {
            // Exceptions raised inside YLKEngine arrive wrapped in InvocationTargetException and
            // also map to 1.
            LogUtil.error(TAG, e)
            1
        } catch (e: IllegalAccessException) {
            LogUtil.error(TAG, e)
            1
        } catch (e: InvocationTargetException) {
            LogUtil.error(TAG, e)
            1
        }
    }


    override fun setAppIds(appId: Int, smallAppId: Int): Int {
        return try {
            // The three-int setAppIds receives appId again as its third argument. For example,
            // appId 10 and smallAppId 20 invoke setAppIds(10, 20, 10).
            YLKEngine::class.java
                    .getDeclaredMethod(
                            "setAppIds", Int::class.java,
                            Int::class.java, Int::class.java
                    ).invoke(null, appId, smallAppId, appId) as Int
        } catch (e: NoSuchMethodException) {
            LogUtil.error(TAG, e)
            1
        } catch (e: IllegalAccessException) {
            LogUtil.error(TAG, e)
            1
        } catch (e: InvocationTargetException) {
            LogUtil.error(TAG, e)
            1
        }
    }

    /**
     * Same direct call as the default implementation, because both flavors share this signature.
     */
    override fun setAppIdAndSceneId(appId: Int, sceneId: Int): Int = YLKEngine.setAppIdAndSceneId(appId, sceneId)
}
