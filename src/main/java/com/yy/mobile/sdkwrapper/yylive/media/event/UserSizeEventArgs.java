/*
 * Immutable uid and stream id with the width and height given for that stream.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class UserSizeEventArgs {

    public final long uid;
    public final long streamId;
    public final int width;
    public final int height;

    public UserSizeEventArgs(final long uid, final long streamId, final int width, final int height) {
        this.uid = uid;
        this.streamId = streamId;
        this.width = width;
        this.height = height;
    }

}
