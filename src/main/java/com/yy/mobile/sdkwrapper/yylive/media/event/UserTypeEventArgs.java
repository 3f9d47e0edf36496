/*
 * Immutable pair of a long uid and an int type.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class UserTypeEventArgs {

    public final long uid;
    public final int type;

    public UserTypeEventArgs(final long uid, final int type) {
        this.uid = uid;
        this.type = type;
    }

}
