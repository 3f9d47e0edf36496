/*
 * Supplies the union login data for the XiaoMi flavor by delegating to a YY2MILoginAction that is
 * looked up from ServiceLocator on first use. getUnionToken wraps that action's token and zbid in
 * an OauthToken inside a Single, which runs on the io scheduler and delivers on the main thread;
 * it fails when the action is null, the user is not logged in, or either value is null.
 */
package com.yy.mobile.bizmodel.login

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XiaoMiFlavor
import com.yy.mobile.baseapi.YY2UnionLoginAction
import com.yy.mobile.bizmodel.accesstoken.OauthToken
import com.yy.mobile.miapi.YY2MILoginAction
import com.yy.mobile.replugin.ServiceLocator
import com.yy.mobile.util.log.LogUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

@SpdtActual(flavor = XiaoMiFlavor::class)
internal class XiaoMiLoginUtil : UnionLoginUtil() {
    /**
     * The lookup may return null, and every member below copes with that through a null check or
     * ?.; NONE mode adds no locking around the first lookup.
     */
    private val actual: YY2MILoginAction? by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.getService(YY2MILoginAction::class.java)
    }

    override fun getAction(): YY2UnionLoginAction? {
        return actual
    }

    override fun getUnionOpenId(): String? {
        return actual?.zbid
    }

    override fun getUnionToken(): Single<OauthToken> {
        return Single
            .create<OauthToken> { emitter ->
                val actual = actual
                // Both conditions must hold: if the action is missing or LoginUtil reports no
                // login, the else branch errors before token is read.
                if (actual != null && LoginUtil.isLogined()) {
                    val token = actual.token
                    val openId = actual.zbid
                    // Example: a logged-in action with token "t" but a null zbid still ends in
                    // onError, not in a partial OauthToken.
                    if (token != null && openId != null) {
                        LogUtil.info(TAG, "xiaomiToken = $token")
                        emitter.onSuccess(OauthToken(openId, token))
                    } else {
                        emitter.onError(RuntimeException("Could not getUnionToken without login."))
                    }
                } else {
                    emitter.onError(RuntimeException("The implementation of YY2UnionLoginAction is Null."))
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun refreshToken() {
        actual?.apply {
            token
        }
    }

    override fun synchronizeUnionLoginState(onLoginFail: (() -> Unit)?) {

    }
}
