// Stand-in for the live-video kit (plain): the live (channel session) the audience plays in.
package com.yy.yylivekit;

import com.yy.yylivekit.model.ClientRole;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the channel it joined, the role, the audio switch and the uids whose audio is muted.
 */
public final class YLKLive {
    private static final YLKLive INSTANCE = new YLKLive();

    private long uid;
    private long topSid;
    private long subSid;
    private boolean joined;
    private ClientRole role;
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
        this.uid = uid;
        this.topSid = topSid;
        this.subSid = subSid;
        joined = true;
    }

    public void leave() {
        joined = false;
    }

    public boolean isJoined() {
        return joined;
    }

    public long getUid() {
        return uid;
    }

    public long getTopSid() {
        return topSid;
    }

    public long getSubSid() {
        return subSid;
    }

    public void setRole(ClientRole role) {
        this.role = role;
    }

    public ClientRole getRole() {
        return role;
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
