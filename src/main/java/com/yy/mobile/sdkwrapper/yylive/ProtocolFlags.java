/*
 * Int flag and mode constants with no logic; each name is just its own value. The FLAG_ values are
 * 0 to 4, 28, 31 and 128, while ModeCodes is a separate nested set running without gaps from 0 to
 * 13.
 */
package com.yy.mobile.sdkwrapper.yylive;

public class ProtocolFlags {

    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int FLAG_4 = 4;
    public static final int FLAG_28 = 28;
    public static final int FLAG_31 = 31;
    public static final int FLAG_128 = 128;

    /**
     * The mode values 0 to 4 equal the FLAG_ values 0 to 4, so the two sets can't be told apart by
     * value alone.
     */
    public static class ModeCodes {
        public static final int MODE_0 = 0;
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
        public static final int MODE_3 = 3;
        public static final int MODE_4 = 4;
        public static final int MODE_5 = 5;
        public static final int MODE_6 = 6;
        public static final int MODE_7 = 7;
        public static final int MODE_8 = 8;
        public static final int MODE_9 = 9;
        public static final int MODE_10 = 10;
        public static final int MODE_11 = 11;
        public static final int MODE_12 = 12;
        public static final int MODE_13 = 13;
    }

}
