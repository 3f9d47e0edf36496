/*
 * Implements YLKEngineAppIdsApi for DefaultFlavor and AlternateFlavor by forwarding to YLKEngine's
 * static methods. init and setAppIds are looked up by reflection with exact parameter types, so a
 * YLKEngine without that signature still compiles: the lookup fails at run time, the error is
 * logged and 1 is returned. setAppIdAndSceneId is a direct call.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api

import android.content.Context

import com.unionyy.mobile.spdt.annotation.AlternateFlavor
import com.unionyy.mobile.spdt.annotation.DefaultFlavor
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.log.LogUtil
import com.yy.yylivekit.YLKEngine

import java.lang.reflect.InvocationTargetException

@SpdtActual(flavors = [DefaultFlavor::class, AlternateFlavor::class])
class YLKEngineAppIdsApiImpl : YLKEngineAppIdsApi {

    companion object {
        private const val TAG = "YLKEngine"
    }

    override fun initEngine(context: Context, appId: String,
                            appKey: String, bizId: Int,
                            cacheLevel: Int, channel: String, meta: String): Int {
        return try {
            // Looks up init(Context, String, String, int, int, String, String). Int::class.java is
            // the primitive int class, which matches a Java int parameter. The null target passed
            // to invoke requires the method to be static.
            YLKEngine::class.java
                    .getDeclaredMethod(
                            "init", Context::class.java, String::class.java,
                            String::class.java, Int::class.java,
                            Int::class.java, String::class.java,
                            String::class.java
                    ).invoke(null, context, appId,
                            appKey, bizId, cacheLevel,
                            channel, meta) as Int
        } catch (e: NoSuchMethodException) {
            // Every handled failure logs and yields 1. An exception thrown inside init itself
            // arrives wrapped in InvocationTargetException.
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
            // Looks up the two-int setAppIds(int, int) and passes appId and smallAppId in that
            // order.
            YLKEngine::class.java
                    .getDeclaredMethod(
                            "setAppIds", Int::class.java,
                            Int::class.java
                    ).invoke(null, appId, smallAppId) as Int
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
     * Compiled directly against YLKEngine, so a missing method shows up at build time rather than
     * as a logged 1.
     */
    override fun setAppIdAndSceneId(appId: Int, sceneId: Int): Int = YLKEngine.setAppIdAndSceneId(appId, sceneId)
}
