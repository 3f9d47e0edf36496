/*
 * Uid, stream id and time, all non-final, so holders can change them after construction.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamTimeEventArgs {

    public long uid;
    public long streamId;
    public long time;

    public StreamTimeEventArgs(final long uid, final long streamId, final long time) {
        this.uid = uid;
        this.streamId = streamId;
        this.time = time;
    }

}
