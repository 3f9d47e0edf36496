/*
 * Logging interface with debug, info and error levels, used by the token code.
 */
package com.yy.mobile.bizmodel.accesstoken

interface TokenLogger {

    fun logDebug(message: String)

    fun logInfo(message: String)

    fun logError(message: String)
}
