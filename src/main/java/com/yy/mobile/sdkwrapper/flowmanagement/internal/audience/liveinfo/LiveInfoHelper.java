package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.StreamInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filters and conversions of live infos.
 */
public final class LiveInfoHelper {
    private LiveInfoHelper() {
    }

    /** Whether any of the live infos carries video. */
    public static boolean hasVideo(Collection<LiveInfo> liveInfos) {
        if (liveInfos == null) {
            return false;
        }
        for (LiveInfo liveInfo : liveInfos) {
            if (liveInfo.hasVideo()) {
                return true;
            }
        }
        return false;
    }

    /** Whether a player of these live infos has video to show. */
    public static boolean isVideoRequired(Collection<LiveInfo> liveInfos) {
        return hasVideo(liveInfos);
    }

    /** The live info is one anchor's (not the mix) on this mic. */
    public static boolean matchMicNo(LiveInfo liveInfo, int micNo) {
        return !liveInfo.isMix && liveInfo.micNo == micNo;
    }

    public static boolean matchUid(LiveInfo liveInfo, long uid) {
        return liveInfo.uid == uid;
    }

    /** The live infos on this mic, with video only when {@code videoOnly}. */
    public static List<LiveInfo> filterByMicNo(List<LiveInfo> liveInfos, int micNo, boolean videoOnly) {
        List<LiveInfo> result = new ArrayList<>();
        for (LiveInfo liveInfo : liveInfos) {
            if (matchMicNo(liveInfo, micNo) && (!videoOnly || liveInfo.hasVideo())) {
                result.add(liveInfo);
            }
        }
        return result;
    }

    /** The live infos on this mic position; the same as {@link #filterByMicNo}. */
    public static List<LiveInfo> filterByMicPos(List<LiveInfo> liveInfos, int micPos, boolean videoOnly) {
        return filterByMicNo(liveInfos, micPos, videoOnly);
    }

    /** The live infos of this uid, with video only when {@code videoOnly}. */
    public static List<LiveInfo> filterByUid(List<LiveInfo> liveInfos, long uid, boolean videoOnly) {
        List<LiveInfo> result = new ArrayList<>();
        for (LiveInfo liveInfo : liveInfos) {
            if (matchUid(liveInfo, uid) && (!videoOnly || liveInfo.hasVideo())) {
                result.add(liveInfo);
            }
        }
        return result;
    }

    /** One play info for each video stream of the live infos. */
    public static List<PlayInfo> toPlayInfos(Collection<LiveInfo> liveInfos) {
        List<PlayInfo> playInfos = new ArrayList<>();
        if (liveInfos == null) {
            return playInfos;
        }
        for (LiveInfo liveInfo : liveInfos) {
            for (StreamInfo streamInfo : liveInfo.streamInfos) {
                if (streamInfo.video != null) {
                    playInfos.add(toPlayInfo(liveInfo, streamInfo));
                }
            }
        }
        return playInfos;
    }

    public static List<PlayInfo> getPlayInfos(Collection<LiveInfo> liveInfos) {
        return toPlayInfos(liveInfos);
    }

    /** The play info of one stream of a live info; the stream may be null or have no video. */
    public static PlayInfo toPlayInfo(LiveInfo liveInfo, StreamInfo streamInfo) {
        PlayInfo playInfo = new PlayInfo();
        playInfo.uid = liveInfo.uid;
        playInfo.micNo = liveInfo.isMix ? -1 : liveInfo.micNo;
        playInfo.isMix = liveInfo.isMix;
        if (streamInfo != null) {
            playInfo.appId = streamInfo.appId;
            playInfo.streamKey = streamInfo.streamKey;
            playInfo.mediaType = streamInfo.mediaType;
            if (streamInfo.video != null) {
                playInfo.videoWidth = streamInfo.video.width;
                playInfo.videoHeight = streamInfo.video.height;
            }
        }
        return playInfo;
    }
}
