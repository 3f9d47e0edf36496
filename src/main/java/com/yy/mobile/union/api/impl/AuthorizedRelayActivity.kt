/*
 * Runs the YY open SDK authorization and relays the outcome as an AuthorizedResult on the EventBus
 * named by busName. onCreate injects busName through ARouter, then starts authorize. The SDK's
 * result comes back through onActivityResult into the same listener. The listener finishes the
 * activity and posts success JSON, "cancelled" or error text.
 */
package com.yy.mobile.union.api.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.EventBus
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.SdkAdapter
import com.yy.open.OpenError
import com.yy.open.UIListener
import com.yy.open.YYOpenSDK

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmField

import org.json.JSONObject

class AuthorizedRelayActivity : Activity() {

    @JvmField
    @Autowired(name = "busName")
    var busName: String? = null

    /**
     * Each callback finishes the activity before posting, so listeners receive the result once the
     * activity is already closing.
     */
    private val onUIListener = object : UIListener {
        override fun onSuccess(json: JSONObject?) {
            finish()
            postResult(AuthorizedResult(true, null, json))
        }

        override fun onCancel() {
            finish()
            postResult(AuthorizedResult(false, "用户已取消", null))
        }

        override fun onError(error: OpenError?) {
            finish()
            // A null error or null message falls back to a generic unknown-error text.
            postResult(AuthorizedResult(false, error?.errorMessage ?: "未知错误", null))
        }

    }

    /**
     * NONE mode is enough because the instance is only read from onCreate and onActivityResult.
     */
    private val openSdk by lazy(LazyThreadSafetyMode.NONE) {
        YYOpenSDK.getInstance(applicationContext, SdkAdapter.YY_APP_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before authorize, because postResult reads busName.
        ARouter.getInstance().inject(this)
        openSdk.authorize(this, onUIListener)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        openSdk.handleActivityResult(requestCode, resultCode, data, onUIListener)
    }

    private fun postResult(result: AuthorizedResult) {
        // Without a busName extra, the result is dropped silently.
        busName?.let { EventBus.getBus(0, it).post(result) }
    }
}
