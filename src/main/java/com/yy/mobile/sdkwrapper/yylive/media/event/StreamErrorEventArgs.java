/*
 * Immutable error record of an int uid, stream id and type, a short code and an int flag; MODE_0
 * to MODE_2 are 0 to 2, and nothing here checks fields against them.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class StreamErrorEventArgs {

    public static final int MODE_0 = 0;
    public static final int MODE_1 = MODE_0 + 1;
    public static final int MODE_2 = MODE_1 + 1;

    public final int uid;
    public final int streamId;
    public final int type;
    public final short code;
    public final int flag;

    public StreamErrorEventArgs(int uid, int streamId, int type, short code, int flag) {
        this.uid = uid;
        this.streamId = streamId;
        this.type = type;
        this.code = code;
        this.flag = flag;
    }

}
