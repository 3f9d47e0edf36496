/*
 * Final, immutable pair of a long timestamp and an int count.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public final class TimestampCountEventArgs {

    public final long timestamp;
    public final int count;

    public TimestampCountEventArgs(final long timestamp, final int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

}
