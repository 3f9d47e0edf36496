package com.yy.mobile.util.log;

/**
 * Another name of {@link LogUtil}; {@link #log} writes at info level.
 */
public class Logger extends LogUtil {

    public static void log(String tag, String msg, Object... args) {
        info(tag, msg, args);
    }
}
