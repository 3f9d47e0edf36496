/*
 * Immutable width and height pair, stored exactly as passed in.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class SizeEventArgs {

    public final int width;
    public final int height;

    public SizeEventArgs(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

}
