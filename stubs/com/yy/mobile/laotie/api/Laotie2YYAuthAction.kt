// Partner-app contract (written from the implementations here): sign-in calls Laotie makes into YY.
package com.yy.mobile.laotie.api

interface Laotie2YYAuthAction {
    fun login(code: String, callback: AuthCallback)

    fun login(openId: String, accessToken: String, callback: AuthCallback)

    fun creditLogin(callback: AuthCallback)

    fun logout()

    fun getCurrentYYId(): Long?

    fun getTicket(): String?

    fun isYYLogined(): Boolean
}
