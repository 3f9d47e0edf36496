// Stand-in for the protocol SDK's utilities (plain): null-safe checks.
package com.yyproto.utils;

import java.util.Objects;

public class CommonUtils extends CollectionUtils {

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
