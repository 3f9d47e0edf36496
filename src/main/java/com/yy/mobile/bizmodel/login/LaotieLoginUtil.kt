/*
 * Supplies the LaotieFlavor login helper. It looks the login action up through ServiceLocator and
 * sends the open ID, token and refresh calls straight to AccessTokenManager, with no cache of its
 * own.
 */
package com.yy.mobile.bizmodel.login

import com.unionyy.mobile.spdt.annotation.LaotieFlavor
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.baseapi.YY2UnionLoginAction
import com.yy.mobile.bizmodel.accesstoken.AccessTokenManager
import com.yy.mobile.bizmodel.accesstoken.OauthToken
import com.yy.mobile.laotie.api.YY2LaotieLoginAction
import com.yy.mobile.replugin.ServiceLocator

import io.reactivex.Single

@SpdtActual(flavor = LaotieFlavor::class)
open class LaotieLoginUtil : UnionLoginUtil() {
    override fun getAction(): YY2UnionLoginAction? {
        // If the service is missing, the cast gives null, and the base class then treats this
        // flavor as having no login action.
        return ServiceLocator.instance.getService(YY2LaotieLoginAction::class.java) as YY2UnionLoginAction?
    }

    override fun getUnionOpenId(): String? {
        return AccessTokenManager.getOpenId()
    }

    override fun getUnionToken(): Single<OauthToken> {
        return AccessTokenManager.getAccessToken()
    }

    override fun refreshToken() {
        AccessTokenManager.refreshToken()
    }
}
