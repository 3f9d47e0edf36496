/*
 * Holds the string tags that name home and navigation fragments, one label-list link, and the
 * navType codes "0" to "8". All of them are plain constants, matched only by exact text.
 */
package com.garvato.core;

public class NavFragmentConstants {

    /** 首页直播Fragment */
    public static final String livingHomeFragment = "LivingHomeFragment";

    /** 首页发现页面Fragment */
    public static final String livingSubNavFragment = "LivingSubNavFragment";

    /** 选卡混排 首页发现页面Fragment */
    public static final String livingSubNavFragmentAlone = "LivingSubNavFragmentAlone";

    /** 首页发现Fragment (静态 假 只是fragment入口 到发现) */
    public static final String subNavHomeFragment = "SubNavHomeFragment";

    /** 首页更多页面Fragment */
    public static final String livingMorePageFragment = "LivingMorePageFragment";

    /**
     * No comment of its own; its value is the same as its name, spelled out as a tag string.
     */
    public static final String livingLabelPageFragment = "LivingLabelPageFragment";

    /** 首页关注Fragment */
    public static final String followLiveFragment = "FollowLiveFragment";

    /** 发现页面二级导航Fragment */
    public static final String navPageFragment = "NavPageFragment";

    /** Url 标签列表页 */
    public static final String labelListUrl = "garvato://YY5LiveIndex/labelList";

    /**
     * Type codes are stored as strings, not ints, so compare them with equals. A code read as the
     * number 3 must first be turned into "3" to match navType3.
     */
    public static final String navType0 = "0";// url
    public static final String navType1 = "1";// yyp
    public static final String navType2 = "2";// native
    public static final String navType3 = "3";// subnav
    public static final String navType4 = "4";// dynamic frag
    public static final String navType5 = "5";// 游天下
    public static final String navType6 = "6";// dynamic Web Fragment
    public static final String navType7 = "7";// 排重
    public static final String navType8 = "8";// launch activity
}
