package com.yy.mobile.sdkwrapper.flowmanagement.api

import android.content.Context

import com.unionyy.mobile.spdt.annotation.SpdtExpect

/**
 * Based on interface for YLKEngine
 */
@SpdtExpect
interface YLKEngineAppIdsApi {

    /**
     * YLKEngine.init
     */
    fun initEngine(context: Context, appId: String, appKey: String, bizId: Int,
                   cacheLevel: Int, channel: String, meta: String): Int


    /**
     * YLKEngine.setAppIds
     */
    fun setAppIds(appId: Int, smallAppId: Int): Int

    /** YLKEngine.setAppIdAndSceneId */
    fun setAppIdAndSceneId(appId: Int, sceneId: Int): Int
}
