// Stand-in for the media SDK (plain): event payloads the SDK hands to the app.
package com.medialib.video;

public class MediaVideoEvent {

    /** The uids that are speaking now. */
    public static class SpeakerListInfo {
        public long[] uids;
    }
}
