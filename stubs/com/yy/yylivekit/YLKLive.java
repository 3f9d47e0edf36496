// Stand-in for the live-video kit (plain): the live (channel session) the audience plays in.
package com.yy.yylivekit;

import com.yy.yylivekit.model.ClientRole;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps whether it joined a channel, the audio switch and the uids whose audio is muted.
 */
public final class YLKLive {
    private static final YLKLive INSTANCE = new YLKLive();

    private boolean joined;
    private boolean audioEnabled = true;
    private final Set<Long> mutedUids = new HashSet<>();

    private YLKLive() {
    }

    public static YLKLive instance() {
        return INSTANCE;
    }

    public static YLKLive getInstance() {
        return INSTANCE;
    }

    public void join(long uid, long topSid, long subSid) {
        joined = true;
    }

    public void leave() {
        joined = false;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setRole(ClientRole role) {
        // accepted; nothing here reads it back
    }

    public void enableAudio(boolean enable) {
        audioEnabled = enable;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void muteAudioByUid(long uid, boolean mute) {
        if (mute) {
            mutedUids.add(uid);
        } else {
            mutedUids.remove(uid);
        }
    }

    public boolean isAudioMuted(long uid) {
        return mutedUids.contains(uid);
    }
}
