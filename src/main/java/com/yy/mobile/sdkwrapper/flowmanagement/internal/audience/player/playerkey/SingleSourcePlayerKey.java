/*
 * Wraps one LiveInfo as a player key, so two keys match exactly when their live infos are equal.
 * Equality and hash both come straight from that LiveInfo, so the key behaves like the info itself
 * in a map.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.playerkey;

import com.yy.yylivekit.model.LiveInfo;

/**
 * The key of a single-source live: the live info itself.
 */
public class SingleSourcePlayerKey implements PlayerKey {
    /**
     * Must be non-null: equals and hashCode both call methods on it.
     */
    private final LiveInfo liveInfo;

    public SingleSourcePlayerKey(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SingleSourcePlayerKey && ((SingleSourcePlayerKey) o).liveInfo.equals(liveInfo);
    }

    @Override
    public int hashCode() {
        return liveInfo.hashCode();
    }

    @Override
    public String toString() {
        return "SingleSourcePlayerKey{" + liveInfo + '}';
    }
}
