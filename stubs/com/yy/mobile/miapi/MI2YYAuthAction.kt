// Partner-app contract (written from the implementations here): sign-in calls Xiaomi makes into YY.
package com.yy.mobile.miapi

interface MI2YYAuthAction {
    fun login(user: String, password: String, callback: AuthCallback)

    fun bindLogin(zbId: Long, accessToken: String, callback: AuthCallback)

    fun authorizedLogin(callback: AuthCallback)

    fun logout()

    fun getCurrentYYId(): Long?

    fun getTicket(): String?

    fun isYYLogined(): Boolean
}
