// Stand-in for the live-video kit (plain): one anchor's (or the mix's) live on a mic, with its streams.
package com.yy.yylivekit.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A live is identified by uid, mic, mix flag and source; its streams and business info may change
 * in an update, which does not change its identity.
 */
public class LiveInfo {
    public long uid;
    public int micNo;
    public boolean isMix;
    /** The stream source the live comes from; several sources of one live make a multi-source live. */
    public int source;
    public boolean multiSource;
    public final Set<StreamInfo> streamInfos = new LinkedHashSet<>();
    private final BuzInfo buzInfo = new BuzInfo();

    public LiveInfo(long uid, int micNo, boolean isMix) {
        this.uid = uid;
        this.micNo = micNo;
        this.isMix = isMix;
    }

    public LiveInfo addStream(StreamInfo streamInfo) {
        streamInfos.add(streamInfo);
        return this;
    }

    public boolean hasVideo() {
        for (StreamInfo streamInfo : streamInfos) {
            if (streamInfo.video != null) {
                return true;
            }
        }
        return false;
    }

    public boolean isMultiSource() {
        return multiSource;
    }

    /** The gears the video streams offer, in stream order. */
    public List<VideoGearInfo> getVideoQuality() {
        List<VideoGearInfo> gears = new ArrayList<>();
        for (StreamInfo streamInfo : streamInfos) {
            if (streamInfo.video != null && streamInfo.video.gear != null) {
                gears.add(streamInfo.video.gear);
            }
        }
        return gears;
    }

    public BuzInfo getBuzInfo() {
        return buzInfo;
    }

    /** Business info of the live: its seat and free-form extras (e.g. clientType). */
    public static class BuzInfo {
        public int seat;
        public final Map<String, String> extras = new HashMap<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveInfo)) {
            return false;
        }
        LiveInfo that = (LiveInfo) o;
        return uid == that.uid && micNo == that.micNo && isMix == that.isMix && source == that.source;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, micNo, isMix, source);
    }

    @Override
    public String toString() {
        return "LiveInfo{uid=" + uid + ", micNo=" + micNo + ", isMix=" + isMix + ", source=" + source
                + ", streams=" + streamInfos + '}';
    }
}
