// Stand-in for the media SDK (plain): makes a VOD player session for each caller.
package com.yy;

public class MediaVideoFactory {

    private static final MediaVideoFactory INSTANCE = new MediaVideoFactory();

    private IMediaVideo mLastCreated;

    public static MediaVideoFactory getInstance() {
        return INSTANCE;
    }

    /** A new session each call. */
    public synchronized IMediaVideo createMediaVideo() {
        mLastCreated = new IMediaVideo();
        return mLastCreated;
    }

    /** The session made last, or null. */
    public synchronized IMediaVideo getLastCreated() {
        return mLastCreated;
    }
}
