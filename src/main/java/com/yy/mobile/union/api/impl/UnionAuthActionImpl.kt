/*
 * Singleton that implements both the Laotie2YYAuthAction and MI2YYAuthAction login contracts on
 * top of SouthPole. init configures SouthPole with the application, a cross-process mode, app id
 * and key, and union auth info, then registers a login listener. Each login variant forwards to a
 * matching SouthPole login call and wraps the caller's callback in a LoginCallback adapter.
 * Ticket, uid and login-state queries read SouthPole directly.
 */
package com.yy.mobile.union.api.impl

import android.app.Application

import com.unionyy.mobile.magnet.core.login.LoginCallback
import com.unionyy.mobile.magnet.core.login.LoginListener
import com.unionyy.mobile.magnet.southpole.SouthPole
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.bizmodel.accesstoken.UnionLoginInfo
import com.yy.mobile.laotie.api.AuthCallback
import com.yy.mobile.laotie.api.Laotie2YYAuthAction
import com.yy.mobile.miapi.MI2YYAuthAction
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.SdkAdapter

object UnionAuthActionImpl : Laotie2YYAuthAction, MI2YYAuthAction {


    fun init(app: Application) {
        val info = Spdt.of(UnionLoginInfo::class.java)
        // The preference picks the cross-process mode: 1 selects North, 2 selects South, and
        // anything else, including an unset value that defaults to 0, selects NONE.
        val magnetLoginMode = com.yy.mobile.pref2.Prefs.getDefault().getInt("magnetLoginMode", 0)
        SouthPole.instance.init {
            it.setApplication(app)
            it.setDebug(true)
            when (magnetLoginMode) {
                1 -> {
                    it.setCrossProcessMode(com.unionyy.mobile.magnet.core.init.CrossProcessMode.North)
                }
                2 -> {
                    it.setCrossProcessMode(com.unionyy.mobile.magnet.core.init.CrossProcessMode.South)
                }
                else -> {
                    it.setCrossProcessMode(com.unionyy.mobile.magnet.core.init.CrossProcessMode.NONE)
                }
            }
            // The same AppIdConfig appId is set both at top level and inside configApp.
            it.setAppId(com.yy.mobile.uniondif.AppIdConfig.instance.appId)
            it.setLogger(UnionLogger())
            it.configApp {
                it.setAppId(com.yy.mobile.uniondif.AppIdConfig.instance.appId)
                it.setAppKey(com.yy.mobile.uniondif.AppIdConfig.instance.appKey)
            }
            it.configUnion {
                // Union config takes appId, source name and platform from the UnionLoginInfo
                // obtained through Spdt (it has no open id: users are known by source and platform).
                it.setAppId(info.getAppId())
                it.setAuthInfo(it.createAuthInfo(info.getSourceName(), info.getPlatform()))
            }
        }
        // The registered listener overrides nothing and only relies on the interface's defaults.
        SouthPole.instance.addLoginListener(object : LoginListener {})
    }

    /**
     * Forwards uid, ticket, new-user flag and failure reason unchanged. It accepts the baseapi
     * AuthCallback, which both the miapi and laotie callback types are passed as.
     */
    private fun callbackAdapt(callback: com.yy.mobile.baseapi.AuthCallback): LoginCallback {
        return object : LoginCallback {
            override fun onSuccess(yyUid: Long, ticket: String, isNewUser: Boolean) {
                callback.onSuccess(yyUid, ticket, isNewUser)
            }

            override fun onFail(reason: String?) {
                callback.onFail(reason)
            }
        }
    }


    override fun logout() {
        SouthPole.instance.logout()
    }

    override fun bindLogin(zbId: Long, accessToken: String, callback: com.yy.mobile.miapi.AuthCallback) {
        // zbId becomes a decimal string used as the open id, through the same SouthPole
        // access-token call as login(openId, accessToken).
        SouthPole.instance.loginByAccessToken(zbId.toString(), accessToken, callbackAdapt(callback))
    }

    override fun getCurrentYYId(): Long? {
        return SouthPole.instance.getCurrentUid()
    }

    override fun getTicket(): String? {
        // Returns null when SouthPole reports no login, without requesting a ticket.
        return if (isYYLogined()) {
            getTicketInner()
        } else {
            null
        }
    }

    private fun getTicketInner(): String {
        // Requests the ticket for SdkAdapter.YY_APP_ID, the same id AuthorizedRelayActivity passes
        // to the open SDK.
        return SouthPole.instance.getTicket(SdkAdapter.YY_APP_ID)
    }

    override fun isYYLogined(): Boolean {
        return SouthPole.instance.isLogined()
    }

    /**
     * The two-String overload with a miapi callback performs password login.
     */
    override fun login(user: String, password: String, callback: com.yy.mobile.miapi.AuthCallback) {
        SouthPole.instance.loginByPassword(user, password, callbackAdapt(callback))
    }

    /**
     * The one-String overload with a laotie callback exchanges a code for a login.
     */
    override fun login(code: String, callback: AuthCallback) {
        SouthPole.instance.loginByCode(code, callbackAdapt(callback))
    }

    override fun login(openId: String, accessToken: String, callback: AuthCallback) {
        SouthPole.instance.loginByAccessToken(openId, accessToken, callbackAdapt(callback))
    }

    override fun creditLogin(callback: AuthCallback) {
        SouthPole.instance.creditLogin(callbackAdapt(callback))
    }

    override fun authorizedLogin(callback: com.yy.mobile.miapi.AuthCallback) {
        SouthPole.instance.authorizedLogin(callbackAdapt(callback))
    }

}
