/*
 * A mutable record of one playable stream, filled in field by field, for example from a live info
 * and one of its streams. equals and hashCode both cover all nine fields, so play infos compare by
 * value and can serve as hash keys. A field changed after the object is put into a hash set or map
 * would make it unfindable there.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

import java.util.Objects;

/**
 * A playable stream of the channel, in the terms of the older stream API. Two play infos are equal
 * when every field is.
 */
public class PlayInfo {
    public long uid;
    public long sid;
    public int videoWidth;
    public int videoHeight;
    /**
     * LiveInfoHelper.toPlayInfo sets this to -1 for a mix stream.
     */
    public int micNo;
    public int mediaType;
    public String streamKey;
    public int appId;
    public boolean isMix;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayInfo)) {
            return false;
        }
        PlayInfo that = (PlayInfo) o;
        // streamKey is compared with Objects.equals, so two null keys count as equal.
        return uid == that.uid && sid == that.sid && videoWidth == that.videoWidth
                && videoHeight == that.videoHeight && micNo == that.micNo && mediaType == that.mediaType
                && appId == that.appId && isMix == that.isMix && Objects.equals(streamKey, that.streamKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, sid, videoWidth, videoHeight, micNo, mediaType, streamKey, appId, isMix);
    }

    @Override
    public String toString() {
        return "PlayInfo{uid=" + uid + ", sid=" + sid + ", " + videoWidth + "x" + videoHeight + ", micNo=" + micNo
                + ", mediaType=" + mediaType + ", streamKey=" + streamKey + ", appId=" + appId + ", isMix=" + isMix + '}';
    }
}
