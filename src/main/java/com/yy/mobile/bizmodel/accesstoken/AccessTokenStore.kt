/*
 * Stores one TokenInfo in SharedPreferences and reads it back, with a separate preferences file
 * for each uid and each debug or product environment. saveToken writes all five fields in one
 * edit. loadToken rebuilds a TokenInfo only when every field is present and both times are
 * non-zero.
 */
package com.yy.mobile.bizmodel.accesstoken

import android.content.Context
import com.yy.mobile.config.AppEnvironment

internal class AccessTokenStore(
    private val debug: Boolean,
    private val uid: Long,
    private val logger: TokenLogger
) {
    /**
     * Used in the preferences file name, so debug and product tokens never share storage.
     */
    private val envName: String
        get() = if (!debug) "PRODUCT" else "DEBUG"

    private val openIdKey = "hsfdj**ssss"
    private val accessTokenKey = "ahdfha%hsad"
    private val refreshTokenKey = "uyuewasd*asd"
    private val expiresInKey = ")hj#2093J"
    private val elapsedExpireKey = "*(kk*5^jjj"

    /**
     * Opened on the first save or load; for uid 42 with debug off, the file is
     * VERY_POWERFUL_INFO_42_PRODUCT.
     */
    private val prefs by lazy {
        AppEnvironment.getInstance().appContext.getSharedPreferences(
            "VERY_POWERFUL_INFO_${uid}_$envName",
            Context.MODE_PRIVATE
        )
    }

    fun saveToken(tokenInfo: TokenInfo) {
        // apply() writes to disk in the background, but the in-memory values change at once, so a
        // loadToken right after this sees them.
        prefs.edit()
            .putString(openIdKey, tokenInfo.openId)
            .putString(accessTokenKey, tokenInfo.accessToken)
            .putString(refreshTokenKey, tokenInfo.refreshToken)
            .putLong(expiresInKey, tokenInfo.expireTime)
            .putLong(elapsedExpireKey, tokenInfo.expireForElapsedRealTime)
            .apply()
        logger.logDebug("write token to local: $tokenInfo")
    }

    fun loadToken(): TokenInfo? {
        val openId = prefs.getString(openIdKey, null)
        val accessToken = prefs.getString(accessTokenKey, null)
        val refreshToken = prefs.getString(refreshTokenKey, null)
        val expiresIn = prefs.getLong(expiresInKey, 0L)
        val expireForElapsedRealTime = prefs.getLong(elapsedExpireKey, 0L)

        // getLong returns 0 for an absent key, so a zero time counts as missing; if any one field
        // is absent, the result is null rather than a partial token.
        val result = if (
            openId != null &&
            accessToken != null &&
            refreshToken != null &&
            expiresIn != 0L &&
            expireForElapsedRealTime != 0L
        ) {
            TokenInfo(openId, accessToken, refreshToken, expiresIn, expireForElapsedRealTime)
        } else {
            null
        }

        logger.logDebug("read token from local(uid = $uid, env = $envName): $result")

        return result
    }
}
