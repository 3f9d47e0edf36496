/*
 * Immutable stream id and int mode; MODE_1 and MODE_2 are 1 and 2, and mode is not checked against
 * them.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamSubscribeEventArgs {

    public static final int MODE_1 = 1;
    public static final int MODE_2 = MODE_1 + 1;

    public final long streamId;
    public final int mode;

    public StreamSubscribeEventArgs(final long streamId, final int mode) {
        this.streamId = streamId;
        this.mode = mode;
    }

}
