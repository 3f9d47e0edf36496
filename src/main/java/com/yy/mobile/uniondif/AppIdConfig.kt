package com.yy.mobile.uniondif

/**
 * The host app's id and key with the sign-in SDK.
 */
class AppIdConfig private constructor() {
    val appId: String = "YOUR_APP_ID"
    val appKey: String = "YOUR_APP_KEY"

    companion object {
        @JvmStatic
        val instance = AppIdConfig()
    }
}
