/*
 * Immutable pair of a long uid and an int flag.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class UserFlagEventArgs {

    public final long uid;
    public final int flag;

    public UserFlagEventArgs(final long uid, final int flag) {
        this.uid = uid;
        this.flag = flag;
    }

}
