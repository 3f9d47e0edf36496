/*
 * Immutable start and end times with an int reason; MODE_1 to MODE_3 are 1 to 3, and nothing
 * checks that start precedes end.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamRangeEventArgs {

    public static final int MODE_1 = 1;
    public static final int MODE_2 = MODE_1 + 1;
    public static final int MODE_3 = MODE_2 + 1;

    public final long startTime;
    public final long endTime;
    public final int reason;

    public StreamRangeEventArgs(final long startTime, final long endTime, final int reason) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.reason = reason;
    }

}
