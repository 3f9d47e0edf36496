package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The audio play state changed; only the type carries meaning.
 */
public class PlayAudioStateEvent {

    @Override
    public String toString() {
        return "PlayAudioStateEvent{}";
    }
}
