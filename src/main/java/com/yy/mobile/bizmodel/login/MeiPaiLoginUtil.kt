/*
 * Supplies the MeiPaiFlavor login helper, backed by a YY2MPLoginAction found through
 * ServiceLocator. getUnionToken asks that action for an open access token. It stores the newest
 * token, its open ID and the request time in an atomic cache, and later calls reuse that entry for
 * up to ten seconds. A SouthPoleCore logout or a refreshToken call empties the cache, so the next
 * request goes back to the action.
 */
package com.yy.mobile.bizmodel.login

import android.os.SystemClock

import com.unionyy.mobile.magnet.core.login.LoginListener
import com.unionyy.mobile.magnet.southpole.SouthPoleCore
import com.unionyy.mobile.meipai.api.OpenTokenCallback
import com.unionyy.mobile.meipai.api.YY2MPLoginAction
import com.unionyy.mobile.spdt.annotation.MeiPaiFlavor
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.bizmodel.accesstoken.OauthToken
import com.yy.mobile.replugin.ServiceLocator
import com.yy.mobile.util.log.LogUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.atomic.AtomicReference

import kotlin.LazyThreadSafetyMode

@SpdtActual(flavor = MeiPaiFlavor::class)
open class MeiPaiLoginUtil : UnionLoginUtil() {
    private val actual by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.instance.getService(YY2MPLoginAction::class.java) as YY2MPLoginAction?
    }
    /**
     * The lifetime is in milliseconds, the same unit as SystemClock.elapsedRealtime. A token
     * stored at 5000 is still reused at 15000, a gap of 10000, but is fetched again at 15001.
     */
    private val expireTime: Long = 10 * 1000
    private data class CacheAccessToken(val openId: String, val token: String, val createTime: Long)

    private val cacheToken = AtomicReference<CacheAccessToken>()

    /**
     * A listener is registered for each instance, so a logout drops the cached token before the
     * next request.
     */
    init {
        SouthPoleCore.instance.addLoginListener(object : LoginListener {
            override fun onLogout() {
                cacheToken.set(null)
            }
        })
    }

    override fun getAction(): YY2MPLoginAction? {
        return actual
    }

    override fun getUnionToken(): Single<OauthToken> {
        val action = actual
        return if (null != action) {
            val openId = action.openId
            // now is read before the request is sent, so a cached entry's age counts from when the
            // token was asked for, not from when it arrived.
            val now = SystemClock.elapsedRealtime()
            val cachedToken = if (null != openId) cacheToken.get() else null
            // Reuse the cached token while it belongs to the same user and is still fresh
            if (null != openId && null != cachedToken
                && cachedToken.openId == openId
                && now - cachedToken.createTime <= expireTime) {
                Single.just(OauthToken(openId, cachedToken.token))
            } else {
                // On a cache miss the action's callback is wrapped in a Single that delivers on
                // the Android main thread. A result is cached and emitted only when both the open
                // ID and the token are non-null; any other result becomes an error.
                Single.create<OauthToken> { emitter ->
                    action.getOpenAccessToken(object : OpenTokenCallback {
                        override fun onFail(e: java.lang.Exception) {
                            LogUtil.error(TAG, "getOpenAccessToken Fail: $e")
                            emitter.onError(e)
                        }

                        override fun onResult(openAccessToken: String?) {
                            LogUtil.info(TAG, "openId = $openId, mpToken = ${openAccessToken?.let { "***" }}")
                            if (null != openId && null != openAccessToken) {
                                cacheToken.set(CacheAccessToken(openId, openAccessToken, now))
                                emitter.onSuccess(OauthToken(openId, openAccessToken))
                            } else {
                                emitter.onError(IllegalArgumentException("getUnionInfo from YY2MPLoginAction: openId = $openId, token = ${openAccessToken?.let { "***" }}"))
                            }
                        }
                    })
                }.observeOn(AndroidSchedulers.mainThread())
            }
        } else {
            LogUtil.error(TAG, "No implement for YY2MPLoginAction")
            Single.error(IllegalArgumentException("No implement for YY2MPLoginAction"))
        }
    }

    override fun getUnionOpenId(): String? {
        return actual?.openId
    }

    override fun pushBindThirdParty(openId: String, uid: Long) {
        actual?.bindAfterLogin(uid, SouthPoleCore.instance.getBindInfo())
    }

    override fun refreshToken() {
        // Clearing the cache makes the next getUnionToken ask the action again; nothing is fetched
        // here.
        cacheToken.lazySet(null)
    }
}
