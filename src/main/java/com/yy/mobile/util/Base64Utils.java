package com.yy.mobile.util;

import android.util.Base64;

/**
 * Base64 helpers over android.util.Base64.
 */
public class Base64Utils {

    /** Decodes Base64 bytes (flags as android.util.Base64's) to text; "" for null or bad input. */
    public static String decodeToString(byte[] input, int flags) {
        if (input == null || input.length == 0) {
            return "";
        }
        try {
            return new String(Base64.decode(input, flags), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
