/*
 * Collects video playback details from player callbacks and play-status changes into one shared
 * VideoDebugInfo, and pushes it to registered listeners after each update. Most callbacks
 * overwrite one field of that object and then call notifyVideoDebugInfoChange, which does nothing
 * when no listener is registered. Listeners get the same mutable instance in a one-element list
 * each time. Per-stream details are kept in a map sorted by seat then uid and rendered as text on
 * each change, and play status per uid lives in a separate map. reset drops all of this and
 * re-arms the one-time code-rate config request.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo;

import android.text.TextUtils;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.AudiencePlayStatusManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoDebugInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videoinfo.VideoDebugInfoProvider;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videoinfo.VideoDebugInfoListener;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.AudienceManager;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.LiveKitMsg;
import com.yy.yylivekit.model.StreamInfo;
import com.yyproto.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VideoDebugInfoManagerImpl implements VideoPlayStatusListener, VideoDebugInfoProvider {

    private static final String TAG = "VideoDebugInfoManagerImpl";

    /**
     * Listeners are notified in the order they were added; adding the same listener twice makes it
     * notified twice.
     */
    private List<VideoDebugInfoListener> mListeners = new ArrayList<>();
    /**
     * reset replaces this object rather than clearing it, so a listener still holding the earlier
     * instance keeps the old values.
     */
    private VideoDebugInfo mVideoDebugInfo = new VideoDebugInfo();
    // ordered by seat, then by uid
    private Map<LiveInfo, MultiVideoInfo> mMultiVideoInfoMap = new TreeMap<>(new Comparator<LiveInfo>() {
        @Override
        public int compare(LiveInfo liveInfo1, LiveInfo liveInfo2) {
            // Two LiveInfo objects with the same seat and uid compare equal, so the TreeMap treats
            // them as one key whatever LiveInfo.equals says. For example, seat 1 uid 5 sorts
            // before seat 1 uid 9, which sorts before seat 2 uid 3.
            if (liveInfo1.getBuzInfo().seat == liveInfo2.getBuzInfo().seat) {
                return Long.compare(liveInfo1.uid, liveInfo2.uid);
            } else {
                return Integer.compare(liveInfo1.getBuzInfo().seat, liveInfo2.getBuzInfo().seat);
            }
        }
    });
    /**
     * Set after the first decoder notification requests the code-rate config; reset clears it so
     * the next session requests again.
     */
    private boolean mHasGetCodeRateConfig = false;
    /**
     * Latest status per uid; a HashMap, so the rendered text has no fixed uid order.
     */
    private Map<Long, VideoPlayStatus> mUidPlayStatusMap = new HashMap<>();


    /**
     * Listeners receive the fresh, empty info before the flag is cleared; the notification does
     * not read the flag, so that order has no effect on it.
     */
    public void reset() {
        LogUtil.info(TAG, "reset called");
        mVideoDebugInfo = new VideoDebugInfo();
        mMultiVideoInfoMap.clear();
        mUidPlayStatusMap.clear();
        notifyVideoDebugInfoChange();
        mHasGetCodeRateConfig = false;
    }

    @Override
    public void addVideoDebugInfoUpdateListener(VideoDebugInfoListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeVideoDebugInfoUpdateListener(VideoDebugInfoListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Streams without video are ignored. An encode value of 101 is shown as H265 and any other
     * value as H264. Names added here are removed in onVideoStop.
     */
    public void onVideoPlaying(ILivePlayer livePlayer, LiveInfo liveInfo,
                        StreamInfo streamInfo) {
        if (streamInfo.video == null) return;
        mVideoDebugInfo.videoCodec = streamInfo.video.encode == 101
                ? "H265"
                : "H264";
        mVideoDebugInfo.streamNames.add(streamInfo.video.streamName);
        notifyVideoDebugInfoChange();
    }

    /**
     * Each change rebuilds the entry for this LiveInfo; a stream without video removes the entry
     * instead.
     */
    public void onPlayStreamInfoChanged(LiveInfo liveInfo, StreamInfo streamInfo) {
        addMultiVideoInfo(liveInfo, streamInfo);
    }

    /**
     * The multi-video entry is removed even for a stream without video, because that happens
     * before the early return.
     */
    public void onVideoStop(ILivePlayer livePlayer, LiveInfo liveInfo,
                            StreamInfo streamInfo) {
        removeMultiVideoInfo(liveInfo, streamInfo);
        if (streamInfo.video == null) return;
        mVideoDebugInfo.streamNames.remove(streamInfo.video.streamName);
        notifyVideoDebugInfoChange();
    }

    /**
     * Builds three lists ending in commas, one value per stream in streamMap iteration order; for
     * example, two streams with values 10 and 20 give "10,20,". Null stream entries are skipped. A
     * missing key appends the text "null", since StringBuilder prints a null reference that way.
     */
    public void onVideoViewerStatNotify(ILivePlayer livePlayer, MediaVideoMsg.VideoViewerStatInfo viewerStatInfo) {
        StringBuilder statKeyListA = new StringBuilder();
        StringBuilder statKeyListC = new StringBuilder();
        StringBuilder statKeyListB = new StringBuilder();
        for (Map.Entry<String, MediaVideoMsg.StreamStatInfo> entry : viewerStatInfo.streamMap.entrySet()) {
            MediaVideoMsg.StreamStatInfo streamStat = entry.getValue();
            if (streamStat != null) {
                statKeyListA.append(streamStat.dataMap
                        .get(MediaVideoMsg.StreamStatKeys.STAT_A))
                        .append(",");
                statKeyListB.append(streamStat.dataMap
                        .get(MediaVideoMsg.StreamStatKeys.STAT_B))
                        .append(",");
                statKeyListC.append(streamStat.dataMap
                        .get(MediaVideoMsg.StreamStatKeys.STAT_C))
                        .append(",");
            }
        }
        // Concatenating with "" turns a missing global stat into the text "null" instead of a null
        // field.
        mVideoDebugInfo.statKeyValue = "" + viewerStatInfo.statMap
                .get(MediaVideoMsg.GlobalStatKeys.VIEWER_STAT);
        mVideoDebugInfo.statListA = statKeyListA.toString();
        mVideoDebugInfo.statListC = statKeyListC.toString();
        mVideoDebugInfo.statListB = statKeyListB.toString();
        notifyVideoDebugInfoChange();
    }

    public void onVideoDecoderNotify(ILivePlayer livePlayer, LiveInfo liveInfo,
                              MediaVideoMsg.VideoDecoderInfo videoDecoderInfo) {
        // Only the first decoder notification after construction or reset triggers the code-rate
        // config request.
        tryToUpdateCodeRateRange();
        String codeType;
        switch (videoDecoderInfo.codecId) {
            case 2000:
                codeType = "H264";
                break;
            case 2001:
                codeType = "NET_VIDEO_VP8";
                break;
            case 2002:
                codeType = "H265";
                break;
            default:
                // Codec ids other than the three listed fall back to UNKNOWN_CODEC.
                codeType = "UNKNOWN_CODEC";
        }
        String decoderType;
        // Types 0 and 5 both show as SOFT, and types 1 and 2 both show as HARD; any type outside
        // 0, 1, 2, 5 and 6 is UNKNOWN_DECODER.
        switch (videoDecoderInfo.type) {
            case 0:
                decoderType = "SOFT";
                break;
            case 1:
                decoderType = "HARD";
                break;
            case 2:
                decoderType = "HARD";
                break;
            case 5:
                decoderType = "SOFT";
                break;
            case 6:
                decoderType = "DT_REFACTOR_IOS_HARD_DECODER";
                break;
            default:
                decoderType = "UNKNOWN_DECODER";
        }
        // For example, codecId 2002 with type 1 gives "H265 # HARD".
        mVideoDebugInfo.decoderInfo = codeType + " # " + decoderType;
        notifyVideoDebugInfoChange();
    }

    /**
     * Asks AudienceManager for the config once per session and sets the range text to labels with
     * no numbers.
     */
    private void tryToUpdateCodeRateRange() {
        if (!mHasGetCodeRateConfig) {
            AudienceManager.getInstance().requestCodeRateConfig();
            mVideoDebugInfo.codeRateRange = "h264: "
                    + ", "
                    + "h265: ";
            mHasGetCodeRateConfig = true;
        }
    }

    public void onVideoSizeChanged(ILivePlayer livePlayer, LiveInfo liveInfo,
                            MediaVideoMsg.VideoSizeInfo sizeChangeInfo) {
        mVideoDebugInfo.videoSize = sizeChangeInfo.width + "X" + sizeChangeInfo.height;
        notifyVideoDebugInfoChange();
    }

    public void onVideoCodeRateListChange(ILivePlayer livePlayer, LiveInfo liveInfo,
                                   LiveKitMsg.VideoCodeRateInfo info) {
        // A null code-rate map gives "[]". Otherwise the map's values are sorted in ascending
        // order, so values 1500 and 800 become "[800,1500]".
        List<Integer> sortedCodeRateList = info.codeRates == null
                ? new ArrayList<Integer>()
                : new ArrayList<>(info.codeRates.values());
        Collections.sort(sortedCodeRateList);
        mVideoDebugInfo.codeRateList = "[" + TextUtils.join(",",
                sortedCodeRateList) + "]";
        notifyVideoDebugInfoChange();
    }

    public void onVideoSelectedCodeRateChange(ILivePlayer livePlayer, LiveInfo liveInfo,
                                       LiveKitMsg.VideoCodeRateChange info) {
        // For example, rate 1500 named HD becomes "1500:HD".
        mVideoDebugInfo.selectedCodeRate = info.codeRate
                + ":"
                + info.codeRateName;
        notifyVideoDebugInfoChange();
    }


    public void onVideoEncodeInfoChange(ILivePlayer livePlayer, LiveInfo liveInfo, LiveKitMsg.VideoEncodeInfoChange encodeInfo) {
        mVideoDebugInfo.encodeSize = encodeInfo.width
                + "X"
                + encodeInfo.height;
        notifyVideoDebugInfoChange();
    }

    /**
     * Every update funnels here. With no listeners nothing is sent, but the field changes are kept
     * and show up in the next notification after a listener registers.
     */
    private void notifyVideoDebugInfoChange() {
        if (shouldIgnore()) return;
        // The singleton list is immutable, so a listener cannot add to or remove from it, though
        // it can change the shared object inside.
        List<VideoDebugInfo> list = Collections.singletonList(mVideoDebugInfo);
        for (VideoDebugInfoListener listener : mListeners) {
            listener.onVideoDebugInfoUpdate(list);
        }
    }

    /**
     * Because the comparator decides key equality, put replaces any entry with the same seat and
     * uid.
     */
    private void addMultiVideoInfo(LiveInfo liveInfo, StreamInfo streamInfo) {
        if (streamInfo.video == null) {
            mMultiVideoInfoMap.remove(liveInfo);
        } else {
            MultiVideoInfo multiVideoInfo = new MultiVideoInfo(liveInfo, streamInfo);
            mMultiVideoInfoMap.put(liveInfo, multiVideoInfo);
        }
        notifyMultiVideoInfoChange(liveInfo);
    }

    private void removeMultiVideoInfo(LiveInfo liveInfo, StreamInfo streamInfo) {
        mMultiVideoInfoMap.remove(liveInfo);
        notifyMultiVideoInfoChange(liveInfo);
    }

    private void notifyMultiVideoInfoChange(LiveInfo liveInfo) {
        // A mixed LiveInfo replaces the whole text with the mix label and leaves the map as it is.
        // Otherwise each entry, in seat-then-uid order, adds a line that starts with a newline.
        if (liveInfo.isMix) {
            mVideoDebugInfo.multiVideoInfo = "混画";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            Collection<MultiVideoInfo> set = mMultiVideoInfoMap.values();
            for (MultiVideoInfo multiVideoInfo : set) {
                stringBuilder.append("\n").append(multiVideoInfo.getDisplayText());
            }
            mVideoDebugInfo.multiVideoInfo = stringBuilder.toString();
        }
        notifyVideoDebugInfoChange();
    }

    /**
     * Entries are only added or replaced here and are cleared only by reset; a stopped stream
     * keeps its last status. Each line is "uid:" followed by the uid and the status's toString.
     */
    private void notifyVideoPlayStatusChange(PlayInfo playInfo, VideoPlayStatus playStatus) {
        mUidPlayStatusMap.put(playInfo.uid, playStatus);
        StringBuilder stringBuilder = new StringBuilder();
        Set<Map.Entry<Long, VideoPlayStatus>> entrySet = mUidPlayStatusMap.entrySet();
        Iterator<Map.Entry<Long, VideoPlayStatus>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, VideoPlayStatus> next = iterator.next();
            stringBuilder.append("\n")
                    .append("uid:")
                    .append(next.getKey())
                    .append(" ")
                    .append(next.getValue());
        }
        mVideoDebugInfo.uidPlayStatus = stringBuilder.toString();
        notifyVideoDebugInfoChange();
    }

    /**
     * True when no listener is registered.
     */
    private boolean shouldIgnore() {
        return CollectionUtils.isCollectionEmpty(mListeners);
    }

    /**
     * The instance is created on the first call, when the holder class is initialized, which the
     * JVM does once.
     */
    public static VideoDebugInfoManagerImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final VideoDebugInfoManagerImpl INSTANCE = new VideoDebugInfoManagerImpl();
    }

    /**
     * Registers for play status as soon as the singleton is built, so onPlayStatusChanged can
     * arrive from then on.
     */
    private VideoDebugInfoManagerImpl() {
        AudiencePlayStatusManager.getInstance().registerPlayStatusListener(this);
    }

    @Override
    public void onPlayStatusChanged(PlayInfo playInfo, VideoPlayStatus status) {
        notifyVideoPlayStatusChange(playInfo, status);
    }
}
