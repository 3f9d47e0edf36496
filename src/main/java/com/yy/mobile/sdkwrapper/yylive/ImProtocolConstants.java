package com.yy.mobile.sdkwrapper.yylive;

/**
 * <p> Im协议相关常量
 */
public interface ImProtocolConstants {

    /**
     * The ids of the IM user fields that reqModifyImUser sets; 1<<1 is 2.
     */
    public static final int IM_USER_NICK = 1<<1;

    public static final int IM_USER_BIRTHDAY = 3;

    public static final int IM_USER_GENDER = 5;

    public static final int IM_USER_AREA = 8;

    public static final int IM_USER_PROVINCE = 9;

    public static final int IM_USER_CITY = 10;

    public static final int IM_USER_SIGNATURE = 54;

    public static final int IM_USER_STAGE_NAME = 56;

}
