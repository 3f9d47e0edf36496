/*
 * Immutable pair of a long uid and an int sequence number.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class UserSequenceEventArgs {

    public final long uid;
    public final int seq;

    public UserSequenceEventArgs(final long uid, final int seq) {
        this.uid = uid;
        this.seq = seq;
    }

}
