package com.yy.mobile.util.log;

/**
 * Another name of {@link LogUtil}.
 */
public class AppLog extends LogUtil {
}
