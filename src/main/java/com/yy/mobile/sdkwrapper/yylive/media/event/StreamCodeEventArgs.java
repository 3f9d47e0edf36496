/*
 * Immutable int uid, type and short code; CODE_0 to CODE_3 are 0 to 3, and the constructor checks
 * no field against them.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamCodeEventArgs {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = CODE_0 + 1;
    public static final int CODE_2 = CODE_1 + 1;
    public static final int CODE_3 = CODE_2 + 1;

    public final int uid;
    public final int type;
    public final short code;

    public StreamCodeEventArgs(final int uid, final int type, final short code) {
        this.uid = uid;
        this.type = type;
        this.code = code;
    }

}
