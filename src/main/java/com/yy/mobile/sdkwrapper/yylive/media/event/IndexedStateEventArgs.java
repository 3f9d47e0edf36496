/*
 * Immutable triple of an int index, a long uid and an int state.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class IndexedStateEventArgs {

    public final int index;
    public final long uid;
    public final int state;

    public IndexedStateEventArgs(final int index, final long uid, final int state) {
        this.index = index;
        this.uid = uid;
        this.state = state;
    }

}
