/*
 * Formats a message, then throws DebugException in debuggable builds or logs it as an error and
 * returns in other builds. Both paths first log the formatted text at info level. The logBug and
 * logError helpers only log.
 */
package com.yy.mobile.util.exception;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.log.logger.MessageFormatter;
import com.yy.mobile.util.log.LogUtil;

public class ExceptionUtil {
    private static final String tag = "ExceptionUtil";

    /**
     * Same behaviour, using this class's own tag.
     */
    public static void throwOrWriteLog(String msg, Object... args) {
        throwOrWriteLog(tag, msg, args);
    }

    /**
     * Throws a {@link DebugException} in debug builds, otherwise only logs the message.
     */
    public static void throwOrWriteLog(String tag, String msg, Object... args) {
        msg = MessageFormatter.format(msg, args);

        boolean isDebug = AppEnvironment.getInstance().isDebuggable();

        // Runs before the throw, so the formatted message reaches the log even when the call then
        // throws.
        LogUtil.info(tag, "throwOrWriteLog called with: isDebug: %b, formattedMsg = [%s]", isDebug, msg);

        if (isDebug) {
            throw new DebugException(msg);
        } else {
            LogUtil.error(tag, "throwOrWriteLog called with: errorMsg = [" + msg + "]");
        }
    }

    /**
     * Reports a fault: raised in debug builds, logged otherwise.
     */
    public static void report(String tag, String msg, Object... args) {
        throwOrWriteLog(tag, msg, args);
    }

    public static void logBug(String tag, String msg, Object... args) {
        LogUtil.error(tag, msg, args);
    }

    public static void logError(String tag, String msg, Object... args) {
        LogUtil.error(tag, msg, args);
    }
}
