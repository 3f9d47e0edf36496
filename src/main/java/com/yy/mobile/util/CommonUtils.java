package com.yy.mobile.util;

/**
 * Another name of {@link CollectionUtils}.
 */
public class CommonUtils extends CollectionUtils {
}
