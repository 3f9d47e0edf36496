package com.yy.mobile.util.log.logger;

import java.util.IllegalFormatException;

/**
 * Formats log messages written with {@link String#format} patterns.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /**
     * Returns the message unchanged when there are no arguments or the pattern does not fit them.
     */
    public static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }
}
