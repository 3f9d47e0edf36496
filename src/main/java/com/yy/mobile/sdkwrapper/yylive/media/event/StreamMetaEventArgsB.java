/*
 * Immutable type, uid and stream id with a Byte-keyed meta map, the same map type that
 * YYVideoStreamInfo.addMetaDatas accepts.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

public class StreamMetaEventArgsB {

    public final int type;
    public final long uid;
    public final long streamId;
    public final Map<Byte, Integer> metaData;

    public StreamMetaEventArgsB(final int type, final long uid, final long streamId, final Map<Byte, Integer> metaData) {
        this.type = type;
        this.uid = uid;
        this.streamId = streamId;
        this.metaData = metaData;
    }

}
