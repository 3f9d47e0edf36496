/*
 * Immutable token record whose toString hides both tokens.
 */
package com.yy.mobile.bizmodel.accesstoken

import android.os.SystemClock

internal data class TokenInfo(val openId: String,
                              val accessToken: String,
                              val refreshToken: String,
                              val expireTime: Long,
                              val expireForElapsedRealTime: Long) {

    /**
     * Converts a lifetime in seconds into an elapsed-realtime deadline in milliseconds. For
     * example, expireTime 7200 at elapsedRealtime 1000 gives 7201000.
     */
    constructor(openId: String, accessToken: String, refreshToken: String, expireTime: Long) : this(
            openId, accessToken, refreshToken, expireTime, SystemClock.elapsedRealtime() + (expireTime * 1000L))

    override fun toString(): String =
            "TokenInfo(openId=$openId, accessToken=***, refreshToken=***, expireTime=$expireTime, expireForElapsedRealTime=$expireForElapsedRealTime)"
}
