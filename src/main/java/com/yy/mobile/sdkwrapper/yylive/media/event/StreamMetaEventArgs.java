/*
 * Immutable uid, stream id and sequence with two meta maps, one Integer-valued and one
 * String-valued, both kept by reference; either may be null, since nothing checks them.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

public class StreamMetaEventArgs {

    public final long uid;
    public final long streamId;
    public final long seq;
    public final Map<Integer, Integer> metaData;
    public final Map<Integer, String> stringMetaData;

    public StreamMetaEventArgs(final long uid, final long streamId, final long seq, final Map<Integer, Integer> metaData, Map<Integer, String> stringMetaData) {
        this.uid = uid;
        this.streamId = streamId;
        this.seq = seq;
        this.metaData = metaData;
        this.stringMetaData = stringMetaData;
    }

}
