package com.yy.mobile.util;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    /**
     * A uid as the unsigned 32-bit number it stands for.
     */
    public static String uidToString(long uid) {
        return String.valueOf(uid & 0xFFFFFFFFL);
    }

    /**
     * The number in the text, or 0 when there is none.
     */
    public static int safeParseInt(String text) {
        if (isNullOrEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
