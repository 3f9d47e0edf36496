// Partner-app contract (written from the implementations here): the answer to a partner's login call.
package com.yy.mobile.baseapi

interface AuthCallback {
    fun onSuccess(yyUid: Long, ticket: String, isNewUser: Boolean)

    fun onFail(reason: String?)
}
