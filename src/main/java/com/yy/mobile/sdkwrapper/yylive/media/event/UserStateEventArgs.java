/*
 * Immutable int uid, type and state; TYPE_0 and TYPE_1 are 0 and 1, and type is not checked
 * against them.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class UserStateEventArgs {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = TYPE_0 + 1;

    public final int uid;
    public final int type;
    public final int state;

    public UserStateEventArgs(final int uid, final int type, final int state) {
        this.uid = uid;
        this.type = type;
        this.state = state;
    }

}
