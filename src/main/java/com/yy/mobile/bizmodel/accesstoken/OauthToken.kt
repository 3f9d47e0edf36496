/*
 * Pairs an open id with its access token; equality compares both values.
 */
package com.yy.mobile.bizmodel.accesstoken

data class OauthToken(val openId: String, val accessToken: String)
