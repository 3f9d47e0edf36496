/*
 * Keeps the latest metadata snapshot per uid, a map from short keys to long values, and answers
 * live-mode questions from it. updateMetadata replaces the whole snapshot. Each query then scans
 * it, either across every uid through containsAnyMetadataValue or for one uid through
 * isUidMetadataMatch, and logs the outcome. isFirstMicMobileLiveStreaming also asks
 * StreamCompatManager for the first video stream's uid and LiveInfoHolder for that uid's live info
 * and for mic 0's biz info. One shared instance is reached through getInstance.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.metadata;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.metadata.AudienceMetadataManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.StringUtils;
import com.yyproto.utils.ProtoUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 *      {@link com.yy.mobile.sdkwrapper.flowmanagement.base.audience.metadata.AudienceMetadataManager}
 * </p>
 */
public class AudienceMetadataManagerImpl implements AudienceMetadataManager {
    private static final String TAG = "AudienceMetadataManagerImpl";

    /**
     * uid -> (metadata key -> value)
     */
    private Map<Long, Map<Short, Long>> metadata = new ConcurrentHashMap<>();

    /**
     * 主播退出,看预览：0 无表示主播正在预览,1 表示主播退出,看预览
     * @return true:  是, false: 不是
     */
    @Override
    public boolean isAnchorPreviewStop() {
        // True as soon as any uid in the snapshot reports 1 under key 95, whichever uid that is.
        boolean isAnchorPreviewStop = containsAnyMetadataValue(95, 1);
        LogUtil.info(TAG, "isAnchorPreviewStop called, isAnchorPreviewStop: %b, metadata: %s", isAnchorPreviewStop, metadata);
        return isAnchorPreviewStop;
    }

    /**
     * @return     true:  是, false: 不是
     */
    @Override
    public boolean isTransLianmai() {
        boolean isTransLianmai = containsAnyMetadataValue(83, 1);
        LogUtil.info(TAG, "isTransLianmai called, isTransLianmai: %b, metadata: %s", isTransLianmai, metadata);
        return isTransLianmai;
    }

    /**
     * @return true:  是, false: 不是
     */
    @Override
    public boolean isBasketBallLianMai() {
        // Key 86 is shared by three checks told apart by value: 1 here, 2 in isGreedyFaceLianMai
        // and 3 in isOppositeScoreLianMai. Because every uid is scanned, uids holding different
        // values can make more than one of them true.
        boolean isBasketBallLianMai = containsAnyMetadataValue(86, 1);
        LogUtil.info(TAG, "isBasketBallLianMai called, isBasketBallLianMai: %b, metadata: %s", isBasketBallLianMai, metadata);
        return isBasketBallLianMai;
    }

    /**
     * @return true:  是, false: 不是
     */
    @Override
    public boolean isGreedyFaceLianMai() {
        boolean isGreedyFaceLianMai = containsAnyMetadataValue(86, 2);
        LogUtil.info(TAG, "isGreedyFaceLianMai called, isGreedyFaceLianMai: %b, metadata: %s", isGreedyFaceLianMai, metadata);
        return isGreedyFaceLianMai;
    }

    /**
     * @return true:  是, false: 不是
     */
    @Override
    public boolean isOppositeScoreLianMai() {
        boolean isOppositeScoreLianMai = containsAnyMetadataValue(86, 3);
        LogUtil.info(TAG, "isOppositeScoreLianMai called, isOppositeScoreLianMai: %b, metadata: %s", isOppositeScoreLianMai, metadata);
        return isOppositeScoreLianMai;
    }

    /**
     * @return true:  是, false: 不是
     */
    @Override
    public boolean isArenaLive() {
        // Any of 1, 2 or 3 under key 91 counts, so a single value-equality match across all uids
        // is enough.
        boolean isArenaLive = containsAnyMetadataValue(91, 1, 2, 3);
        LogUtil.info(TAG, "isArenaLive called, isArenaLive: %b, metadata: %s", isArenaLive, metadata);
        return isArenaLive;
    }

    /**
     *
     * @return true:  是, false: 不是
     */
    @Override
    public Boolean isFirstMicMobileLiveStreaming() {
        // Gives a three-state answer: null when ProtoUtils.isEmpty reports no live info for the
        // first video stream's uid, otherwise true or false.
        long microphoneUid = StreamCompatManager.getInstance().getFirstVideoStreamUid();
        if (ProtoUtils.isEmpty(LiveInfoHolder.getInstance().getLiveInfo(microphoneUid))) {
            LogUtil.info(TAG, "isFirstMicMobileLiveStreaming called, first mic live info not exist, return null");
            return null;
        }
        // Only this uid's metadata is checked. For example, a snapshot of {uid: {42: 3}} gives
        // true and skips the fallback.
        boolean isFirstMicMobileLiveStreaming = isUidMetadataMatch(microphoneUid, 42, 2, 3, 4);
        if (!isFirstMicMobileLiveStreaming) {
            // When key 42 does not match, the answer falls back to the clientType of mic 0's biz
            // info, not to data keyed by microphoneUid.
            isFirstMicMobileLiveStreaming = isMobileLiveByBizInfoMap(0);
        }
        LogUtil.info(TAG, "isFirstMicMobileLiveStreaming called, isFirstMicMobileLiveStreaming: %b, metadata: %s", isFirstMicMobileLiveStreaming, metadata);
        return isFirstMicMobileLiveStreaming;
    }

    private Boolean isMobileLiveByBizInfoMap(int micNo) {
        String clientType = LiveInfoHolder.getInstance().getBizInfo(micNo, "clientType");
        // clientType arrives as a string and is parsed to an int, then compared with the same 2,
        // 3, 4 set used for key 42. For example, "4" gives true and "1" gives false.
        int clientTypeInt = StringUtils.safeParseInt(clientType);
        LogUtil.info(TAG, "isMobileLiveByBizInfoMap called, clientType: %s, micNo: %d", clientType, micNo);
        return clientTypeInt == 2
                || clientTypeInt == 3
                || clientTypeInt == 4;
    }

    public void updateMetadata(Map<Long, Map<Short, Long>> updateValue) {
        LogUtil.info(TAG, "updateMetadata called with: oldMetadata: %s, newMetadata: %s,", metadata, updateValue);
        // Cleared before the null check, so a null update leaves the snapshot empty and any uid
        // missing from updateValue is dropped rather than kept.
        metadata.clear();
        if (updateValue == null) {
            LogUtil.info(TAG, "updateMetadata called with: null metadata");
            return;
        }
        for (long uid : updateValue.keySet()) {
            Map<Short, Long> valueMap = updateValue.get(uid);
            if (valueMap != null) {
                // The field is a ConcurrentHashMap, which rejects null values, so null inner maps
                // are skipped instead of put. The inner maps are stored as handed in, without
                // copying, so later changes to them show in queries.
                metadata.put(uid, valueMap);
            } else {
                LogUtil.info(TAG, "updateMetadata uid: %d, value is null, ignore", uid);
            }
        }
    }

    /**
     * 包含 metadata 的任何 uid 中 key 对应的 value，只要value有一个匹配，就返回true
     */
    private boolean containsAnyMetadataValue(int key, Integer... values) {
        // An empty values list never matches anything.
        if (ProtoUtils.isEmptyArray(values)) {
            return false;
        }
        // The inner maps are read from the values view, so an updateMetadata call running at the
        // same time cannot remove one between finding its uid and reading it.
        for (Map<Short, Long> valueMap : metadata.values()) {
            // The inner maps are keyed by Short, so the int key must be cast. Without the cast,
            // get would receive a boxed Integer and never find an entry.
            Long value = valueMap.get((short) key);
            for (int v : values) {
                if (ProtoUtils.valueEquals(v, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 指定 uid 的 metadata 中 key 对应的 value，只要value有一个匹配，就返回true
     */
    private boolean isUidMetadataMatch(long uid, int key, Integer... values) {
        if (ProtoUtils.isEmptyArray(values)) {
            return false;
        }
        boolean contains = false;
        // A uid with no metadata entry gives false.
        Map<Short, Long> valueMap = metadata.get(uid);
        if (valueMap == null) {
            return contains;
        }
        Long value = valueMap.get((short) key);
        for (int v : values) {
            if (ProtoUtils.valueEquals(v, value)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public static AudienceMetadataManagerImpl getInstance() {
        return AudienceMetadataManagerImpl.InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * guarantees that exactly one instance is built, even under concurrent first calls.
     */
    private static final class InstanceHolder {
        private final static AudienceMetadataManagerImpl INSTANCE = new AudienceMetadataManagerImpl();
    }

    private AudienceMetadataManagerImpl() {

    }
}
