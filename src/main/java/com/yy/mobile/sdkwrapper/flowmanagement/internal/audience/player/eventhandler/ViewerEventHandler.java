/*
 * Handles viewer-statistics callbacks from the live player. Each report is logged, passed to the
 * video debug-info manager, and then flattened into a VideoViewerStatEvent posted on EventBus. One
 * lazily created instance is shared through getInstance.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo.VideoDebugInfoManagerImpl;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoViewerStatEvent;
import com.yy.mobile.util.log.Logger;
import com.yy.yylivekit.ILivePlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 播放器访问统计事件回调
 *
 */
public class ViewerEventHandler implements ILivePlayer.ViewerEventHandler {

    private static final String TAG = "ViewerEventHandler";

    @Override
    public void onVideoViewerStatNotify(ILivePlayer player, MediaVideoMsg.VideoViewerStatInfo statInfo) {
        Logger.info(TAG, "onVideoViewerStatNotify called with: player = [" + player + "], statInfo = [" + statInfo + "]");
        VideoDebugInfoManagerImpl.getInstance().onVideoViewerStatNotify(player, statInfo);
        postViewerStats(statInfo);
    }

    //汇总各路流的统计数据，通过事件总线发出
    private void postViewerStats(MediaVideoMsg.VideoViewerStatInfo statInfo) {
        // A null report still reaches the debug manager above, but it produces no event here.
        if (statInfo != null) {
            // Builds a new map from each stream key to that stream's dataMap, so the event holds
            // plain maps rather than StreamStatInfo objects. An empty streamMap gives an empty
            // map, and the event is still posted.
            Map<String, HashMap<String, Long>> stream = new HashMap<>();
            Set<Map.Entry<String, MediaVideoMsg.StreamStatInfo>> set = statInfo.streamMap.entrySet();
            for (Map.Entry<String, MediaVideoMsg.StreamStatInfo> entry : set) {
                stream.put(entry.getKey(), entry.getValue().dataMap);
            }
            // The uid and statMap go into the event as received, next to the rebuilt per-stream
            // map.
            EventBus.getDefault().post(new VideoViewerStatEvent(statInfo.uid, statInfo.statMap, stream));
        }
    }

    public static ViewerEventHandler getInstance() {
        return ViewerEventHandlerHolder.INSTANCE;
    }

    private static final class ViewerEventHandlerHolder {
        private static final ViewerEventHandler INSTANCE = new ViewerEventHandler();
    }

    private ViewerEventHandler() {}
}
