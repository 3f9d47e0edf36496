/*
 * Holds shared string constants used as tags or keys; being compile-time constants, their values
 * are inlined into any class that reads them.
 */
package com.yy.mobile.plugin.homepage.core;

public class HomepageTagKeys {
    /** fragment tag */
    public static final String TAG_FRAGMENT = "tag_fragment";
    public static final String TAG_CHILD_FRAGMENT = "tag_child_fragment";
    public static final String ROW_URL = "row_url_123asdf";
    public static final String CHILD_TAB = "childTab";
    public static final String YYMAND = "yymand";
}
