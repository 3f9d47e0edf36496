/*
 * Holds the current token for one login and, on each fetch, decides whether to return it as is,
 * return it and refresh in the background, or make the caller wait for a refresh. Every token it
 * adopts is saved to the local store: when it is constructed, after a background refresh, and
 * after a blocking refresh. Background refresh results arrive through one shared observer. On
 * success the observer saves the new token and replaces the current one; on failure it only logs.
 */
package com.yy.mobile.bizmodel.accesstoken

import android.os.SystemClock
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class TokenRepo(private val remote: TokenRefresher,
                         private val local: AccessTokenStore,
                         private val logger: TokenLogger,
                         private var token: TokenInfo) {

    private val observer = object : SingleObserver<TokenInfo> {
        override fun onSuccess(t: TokenInfo) {
            logger.logInfo("quiet refresh successful.")
            logger.logDebug("quiet refresh token = $t.")
            local.saveToken(t)
            token = t
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            logger.logError(e.message ?: e.toString())
        }
    }

    init {
        local.saveToken(token)
    }

    // 刷新
    fun refresh() {
        logger.logInfo("request refresh token")
        remote.refreshToken(token).subscribe(observer)
    }

    // 获取
    fun fetchToken(): Single<TokenInfo> {
        // The time is read once, so both checks compare against the same moment.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val current = token
        val expiredChecker: TokenInfo.() -> Boolean = { elapsedRealtime > expireForElapsedRealTime }
        // True when less than 30% of the lifetime remains. For example, expireTime 7200 gives a
        // threshold of 2160000 ms, so 2000000 ms remaining counts as almost expired.
        val healthChecker: TokenInfo.() -> Boolean = { expireForElapsedRealTime - elapsedRealtime < expireTime * 1000L * 0.3 }
                when {
                    // The caller waits for this refresh. If the refresh fails, the error reaches
                    // the caller and the current token is not replaced.
                    expiredChecker(current) -> {
                        logger.logInfo("current token have expired.")
                        // The new token is saved and replaces the current one, so the next call
                        // checks the new token.
                        return remote.refreshToken(current).doOnSuccess { local.saveToken(it); token = it }
                    }
                    healthChecker(current)  -> {
                        logger.logInfo("current token almost expired.")
                        logger.logDebug("current token is valid. token = $token.")
                        // The caller gets the still-valid current token at once, while the refresh
                        // result replaces it later through the observer.
                        refresh()
                        return Single.just(current)
                    }
                    else -> {
                        logger.logInfo("current token is very healthy.")
                        logger.logDebug("current token is valid. token = $token.")
                        return Single.just(current)
                    }
                }
    }
}
