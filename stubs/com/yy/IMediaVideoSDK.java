// Stand-in for the media SDK (plain): its entry point, holding the one live media session.
package com.yy;

public class IMediaVideoSDK {

    private static final IMediaVideoSDK INSTANCE = new IMediaVideoSDK();

    private final IMediaVideo mMedia = new IMediaVideo();

    public static IMediaVideoSDK instance() {
        return INSTANCE;
    }

    public IMediaVideo getMedia() {
        return mMedia;
    }
}
