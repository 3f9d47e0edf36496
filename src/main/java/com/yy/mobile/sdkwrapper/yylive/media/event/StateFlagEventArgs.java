/*
 * Immutable int state, with constants FLAG_1 = 1 and FLAG_2 = 2.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StateFlagEventArgs {

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = FLAG_1 + 1;

    public final int state;

    public StateFlagEventArgs(final int state) {
        this.state = state;
    }

}
