/*
 * Adapts the magnet ILogger interface to LogUtil, forwarding each tag and message unchanged to the
 * matching log level.
 */
package com.yy.mobile.union.api.impl

import com.unionyy.mobile.magnet.core.log.ILogger
import com.yy.mobile.util.log.LogUtil

/**
 *
 * SDK内部使用的
 *
 */
class UnionLogger : ILogger {
    override fun logDebug(tag: String, msg: String) {
        LogUtil.debug(tag, msg)
    }

    override fun logWarning(tag: String, msg: String) {
        LogUtil.warn(tag, msg)
    }

    override fun logInfo(tag: String, msg: String) {
        LogUtil.info(tag, msg)
    }
}
