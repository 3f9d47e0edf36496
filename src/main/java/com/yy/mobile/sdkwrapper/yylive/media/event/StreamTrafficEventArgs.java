/*
 * Immutable per-stream traffic record: uid, stream id, bytes in and bytes out as longs, plus an
 * int error code.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamTrafficEventArgs {

    public final long uid;
    public final long streamId;
    public final long bytesIn;
    public final long bytesOut;
    public final int errorCode;

    public StreamTrafficEventArgs(final long uid, final long streamId, final long bytesIn , final long bytesOut, final int errorCode) {
        this.uid = uid;
        this.streamId = streamId;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.errorCode = errorCode;
    }

}
