/*
 * Keeps SouthPoleCore's login in step with a partner login action that each flavor subclass
 * supplies. If there is no partner open ID, showLoginDialog opens the partner's login dialog;
 * otherwise it runs synchronizeUnionLoginState. That method is throttled across all instances,
 * then logs out, checks the open ID or starts retryUnionLogin. retryUnionLogin gets the partner
 * token from getUnionToken and logs into SouthPoleCore with it. It calls itself after each failed
 * attempt until the limit is passed, then posts LoginFailEvent and runs the failure callback.
 */
package com.yy.mobile.bizmodel.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock

import com.unionyy.mobile.magnet.core.login.LoginCallback
import com.unionyy.mobile.magnet.core.state.LoggedInState
import com.unionyy.mobile.magnet.core.state.LoginState
import com.unionyy.mobile.magnet.core.state.OfflineState
import com.unionyy.mobile.magnet.core.state.RegisterProgress
import com.unionyy.mobile.magnet.core.state.RegisteringState
import com.unionyy.mobile.magnet.southpole.SouthPoleCore
import com.unionyy.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.EventBus
import com.yy.mobile.baseapi.YY2UnionLoginAction
import com.yy.mobile.bizmodel.accesstoken.OauthToken
import com.yy.mobile.plugin.main.events.LoginFailEvent
import com.yy.mobile.ui.utils.ToastUtil
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.LogUtil
import com.garvato.core.CoreError

import io.reactivex.Single
import io.reactivex.functions.Consumer

@SpdtExpect
sealed class UnionLoginUtil {
    protected val TAG = "LoginUtil"

    companion object {
        @Volatile
        private var lastSynchronizedTime: Long = 0
        private const val SynchronizedInterval: Long = 3000
    }

    protected abstract fun getAction(): YY2UnionLoginAction?

    abstract fun getUnionOpenId(): String?

    open fun refreshToken() {}

    abstract fun getUnionToken(): Single<OauthToken>

    open fun showLoginDialog(context: Context?) {
        if (SouthPoleCore.instance.getState() is OfflineState) {
            ToastUtil.showToast("网络不给力")
            return
        }
        val action = getAction()
        LogUtil.info(TAG, "action value is $action")
        if (action == null) {
            ToastUtil.showToast("老哥你还没登录呢")
            return
        }
        val openId: String? = getUnionOpenId()
        LogUtil.info(TAG, "openId = $openId, yyIsLogin = ${SouthPoleCore.instance.isLogin()}")
        // With no partner open ID, the partner login comes first. If context is not an Activity
        // and there is no current activity, nothing is shown.
        if (openId.isNullOrBlank()) {
            val ctx = context as? Activity ?: YYActivityManager.getCurrentActivity()
            LogUtil.info(TAG, "ctx value is $ctx, context value is $context")

            if (ctx != null) {
                action.showLoginDialog(ctx)
            }
        } else {
            // The toast runs only when the retries run out; a throttled call shows nothing.
            synchronizeUnionLoginState {
                ToastUtil.showToast("哭唧唧～有怪兽在捣乱，请重试")
            }
        }
    }

    @Synchronized
    open fun synchronizeUnionLoginState(onLoginFail: (() -> Unit)? = null) {
        if (getAction() == null) {
            LogUtil.info(TAG, "synchronizeUnionLoginState: not a integration package.")
            return
        }
        // Skip calls that come too soon after the previous synchronization
        val currentTime = SystemClock.elapsedRealtime()
        // Example: after a sync at 10000 ms, a call at 12000 is skipped because the gap of 2000 is
        // under 3000. A call at 13000 goes ahead and becomes the new reference time.
        if (currentTime - lastSynchronizedTime < SynchronizedInterval) return
        lastSynchronizedTime = currentTime

        val openId = getUnionOpenId()
        val isYYLogin = SouthPoleCore.instance.isLogin()
        // There are four cases. Logged in without an open ID logs out; logged in with one checks
        // that it matches; logged out with one retries the login; logged out without one does
        // nothing.
        if (isYYLogin) {
            if (openId.isNullOrBlank()) {
                LogUtil.info(TAG, "synchronizeUnionLoginState: openId = $openId but yy login.")
                SouthPoleCore.instance.logout()
            } else {
                checkOpenId { onLoginFail?.invoke() }
            }
        } else {
            if (!openId.isNullOrBlank()) {
                LogUtil.info(TAG, "synchronizeUnionLoginState: openId = $openId but yy not login.")
                // Counts 0 and 1 give two login attempts, because failure is reported only once
                // the count is greater than the maximum.
                retryUnionLogin(0, 1) { onLoginFail?.invoke() }
            }
        }
    }

    protected open fun checkOpenId(onLoginFail: (() -> Unit)) {
        val openId: String? = getUnionOpenId()

        LogUtil.info(TAG, "synchronizeUnionLoginState: checkOpenId openId = $openId.")
        if (openId.isNullOrBlank()) return
        val loginState: LoginState = SouthPoleCore.instance.getState()
        if (loginState is LoggedInState) {
            val userInfo = loginState.getAccount()
            if (userInfo != null) {
                val expectOpenId = userInfo.getOpenId()
                LogUtil.info(TAG, "synchronizeUnionLoginState: checkOpenId actualOpenId = $openId, expectOpenId = $expectOpenId.")
                // If the account holds a different open ID, it is logged out and replaced by a
                // login with the partner's credentials, with four attempts (0 to 3).
                if (expectOpenId != openId) {
                    SouthPoleCore.instance.logout()
                    retryUnionLogin(0, 3, onLoginFail)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    protected open fun retryUnionLogin(currentRetryTime: Int, maxRetryTime: Int, onLoginFail: (() -> Unit)) {
        // If SouthPoleCore is already logged in or the open ID is blank, the code below returns
        // silently and the callback is never called.
        if (currentRetryTime > maxRetryTime) {
            EventBus.getDefault().post(LoginFailEvent(CoreError(CoreError.Domain.Auth, 2003), ThirdType.None))
            onLoginFail()
            return
        }
        val openId: String? = getUnionOpenId()
        if (!SouthPoleCore.instance.isLogin() && !openId.isNullOrBlank()) {
            // Token errors become an empty token, which fails the blank check below and counts
            // as a failed attempt.
            getUnionToken().onErrorReturnItem(OauthToken("", "")).subscribe(Consumer {
                val (originOpenId, token) = it
                // The login state is checked again because it may have changed while the token was
                // being fetched.
                if (!SouthPoleCore.instance.isLogin() && originOpenId.isNotBlank() && token.isNotBlank()) {
                    SouthPoleCore.instance.login(originOpenId, token, object : LoginCallback {
                        override fun onResult(code: Int, message: String?) {
                            // The result code is not read; only whether SouthPoleCore ended up
                            // logged in decides whether to retry.
                            if (!SouthPoleCore.instance.isLogin()) {
                                retryUnionLogin(currentRetryTime + 1, maxRetryTime, onLoginFail)
                            }
                        }

                        override fun onWaiting(state: LoginState) {
                            // The second argument is 0 when registration reports an existing
                            // account and 1 otherwise; the base pushBindThirdParty ignores it.
                            val isRegistered = state is RegisteringState && state.getProgress() is RegisterProgress.AccountExist
                            pushBindThirdParty(originOpenId, if (isRegistered) 0 else 1)
                        }
                    })
                } else if (!SouthPoleCore.instance.isLogin()) {
                    retryUnionLogin(currentRetryTime + 1, maxRetryTime, onLoginFail)
                }
            })
        }
    }

    protected open fun pushBindThirdParty(openId: String, uid: Long) {}
}
