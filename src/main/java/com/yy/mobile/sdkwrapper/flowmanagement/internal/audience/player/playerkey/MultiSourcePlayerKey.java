package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.playerkey;

import com.yy.yylivekit.model.LiveInfo;

import java.util.Objects;

/**
 * The key of a multi-source live: the sources of one uid's live on one mic (or the mix) share a
 * player, so the source is not part of the key.
 */
public class MultiSourcePlayerKey implements PlayerKey {
    private final boolean isMix;
    private final int micNo;
    private final long uid;

    public MultiSourcePlayerKey(LiveInfo liveInfo, boolean isMix, int micNo, long uid) {
        this.isMix = isMix;
        this.micNo = micNo;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MultiSourcePlayerKey)) {
            return false;
        }
        MultiSourcePlayerKey that = (MultiSourcePlayerKey) o;
        return isMix == that.isMix && micNo == that.micNo && uid == that.uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isMix, micNo, uid);
    }

    @Override
    public String toString() {
        return "MultiSourcePlayerKey{isMix=" + isMix + ", micNo=" + micNo + ", uid=" + uid + '}';
    }
}
