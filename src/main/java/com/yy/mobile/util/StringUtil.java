package com.yy.mobile.util;

/**
 * Another name of {@link StringUtils}.
 */
public class StringUtil extends StringUtils {
}
