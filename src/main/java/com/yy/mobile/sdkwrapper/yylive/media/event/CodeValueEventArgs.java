/*
 * Immutable holder of a short code and an int value.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class CodeValueEventArgs {

    /**
     * Constants 0 through 4, each one more than the last; the constructor does not check code or
     * value against them.
     */
    public static class CodeModes {
        public static final int MODE_0 = 0;
        public static final int MODE_1 = MODE_0 + 1;
        public static final int MODE_2 = MODE_1 + 1;
        public static final int MODE_3 = MODE_2 + 1;
        public static final int MODE_4 = MODE_3 + 1;
    }

    public final short code;
    public final int value;

    public CodeValueEventArgs(final short code, final int value) {
        this.code = code;
        this.value = value;
    }

}
