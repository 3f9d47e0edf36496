/*
 * Keeps the latest video size for each uid, in insertion order, so sizes can be replayed to a
 * listener that registers late. Sizes come either from decode events through updateVideoSize or
 * from stream arrival through updateStreamVideoSize. A decode of a mixed stream first drops every
 * size that came from a stream and stores its own size under the first video stream's uid.
 * getVideoSizeMap returns the live map itself, so callers see later changes.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.CollectionUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class VideoSizeDataHolder {

    private static final String TAG = "VideoSizeDataHolder";

    private Map<Long, VideoSizeInfo> sizeInfoMap = new LinkedHashMap<>();

    private VideoSizeDataHolder() {
    }

    /**
     * For a mix, stored stream entries (for example, for uids 5 and 9) are removed, and the decode
     * size is stored under whatever uid StreamCompatManager reports first.
     */
    public void updateVideoSize(LiveInfo liveInfo, VideoSizeInfo videoSizeInfo) {
        long pushUid;
        if (liveInfo.isMix) {
            clearStreamVideoSize();
            pushUid = StreamCompatManager.getInstance().getFirstVideoStreamUid();
        } else {
            pushUid = liveInfo.uid;
        }
        updateMap(pushUid, videoSizeInfo);
    }

    public void updateStreamVideoSize(long uid, VideoSizeInfo videoSizeInfo) {
        updateMap(uid, videoSizeInfo);
    }

    public void removeVideoSize(long uid) {
        sizeInfoMap.remove(uid);
        LogUtil.info(TAG, "after remove called with: uid = [" + uid + "], map: %s", sizeInfoMap);
    }

    public Map<Long, VideoSizeInfo> getVideoSizeMap() {
        return sizeInfoMap;
    }

    public void clear() {
        LogUtil.info(TAG, "clear called");
        sizeInfoMap.clear();
    }

    /**
     * Putting an existing uid keeps it at its first position in the LinkedHashMap.
     */
    private void updateMap(long uid, VideoSizeInfo videoSizeInfo) {
        LogUtil.info(TAG, "updateMap called with: uid = [" + uid + "], sizeInfo = [" + videoSizeInfo + "]");
        sizeInfoMap.put(uid, videoSizeInfo);
    }

    private void clearStreamVideoSize() {
        if (CollectionUtils.isMapEmpty(sizeInfoMap)) {
            return;
        }
        LogUtil.info(TAG, "clearStreamVideoSize called, before map: %s", sizeInfoMap);
        // Removal goes through the iterator so the map can be changed while it is being walked.
        Iterator<VideoSizeInfo> iterator = sizeInfoMap.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().changeFrom == VideoSizeInfo.ChangeFrom.VIDEO_STREAM) {
                iterator.remove();
            }
        }
        LogUtil.info(TAG, "clearStreamVideoSize called, after map: %s", sizeInfoMap);
    }

    public static VideoSizeDataHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final VideoSizeDataHolder INSTANCE = new VideoSizeDataHolder();
    }
}
