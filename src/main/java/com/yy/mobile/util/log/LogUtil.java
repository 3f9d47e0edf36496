/*
 * Level methods format with MessageFormatter and pass the result to android.util.Log, while the
 * short names (d, i, w) and logThrowable forward to them. The debuggable flag is read from
 * AppEnvironment on every call, so it decides each verbose and debug line at the time of writing.
 */
package com.yy.mobile.util.log;

import android.util.Log;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.log.logger.MessageFormatter;

/**
 * The app's log: each message is formatted with {@link MessageFormatter} and written to the
 * Android log. Verbose and debug lines are written only while the app is debuggable.
 */
public class LogUtil {

    public static boolean isDebuggable() {
        return AppEnvironment.getInstance().isDebuggable();
    }

    public static boolean isVerboseLoggable() {
        return isDebuggable();
    }

    public static boolean isAboveDebugLevel() {
        // True in release builds, where only info and higher levels reach the log.
        return !isDebuggable();
    }

    public static void verbose(String tag, String msg, Object... args) {
        if (isVerboseLoggable()) {
            // Formatting runs only inside the check, so release builds skip its cost.
            Log.v(tag, MessageFormatter.format(msg, args));
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        if (isDebuggable()) {
            Log.d(tag, MessageFormatter.format(msg, args));
        }
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, MessageFormatter.format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, MessageFormatter.format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, MessageFormatter.format(msg, args));
    }

    public static void error(String tag, Throwable t) {
        // String.valueOf yields "null" for a null throwable, so the logged message is never null.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logThrowable(String tag, Throwable t) {
        error(tag, t);
    }

    public static void d(String tag, String msg, Object... args) {
        // The short names delegate, so the debuggable filter in debug applies to d as well.
        debug(tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        info(tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }
}
