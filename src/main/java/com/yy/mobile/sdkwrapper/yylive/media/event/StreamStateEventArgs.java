/*
 * Immutable uid, stream id and state triple; STATE_0, equal to 0, is the only named state
 * constant.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamStateEventArgs {

    public static final int STATE_0 = 0;

    public final long uid;
    public final long streamId;
    public final int state;

    public StreamStateEventArgs(final long uid, final long streamId, final int state) {
        this.uid = uid;
        this.streamId = streamId;
        this.state = state;
    }

}
