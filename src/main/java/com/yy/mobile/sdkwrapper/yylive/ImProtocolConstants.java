package com.yy.mobile.sdkwrapper.yylive;

/**
 * <p> Im协议相关常量
 */
public interface ImProtocolConstants {

    /**
     * 1<<1 is 2, matching the name. The other values are plain literals.
     */
    public static final int VALUE_2 = 1<<1;

    public static final int VALUE_3 = 3;

    public static final int VALUE_5 = 5;

    public static final int VALUE_8 = 8;

    public static final int VALUE_9 = 9;

    public static final int VALUE_10 = 10;

    public static final int VALUE_54 = 54;

    public static final int VALUE_56 = 56;

}
