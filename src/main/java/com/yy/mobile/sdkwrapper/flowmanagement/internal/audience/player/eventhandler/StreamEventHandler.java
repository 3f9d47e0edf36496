/*
 * Logs stream-info notifications from the live player and forwards liveInfo and streamInfo, but
 * not the player, to the video debug-info manager. The handler holds no state. One instance is
 * created lazily through a holder class, and getInstance returns the concrete type, so callers can
 * use it directly or as the player interface.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo.VideoDebugInfoManagerImpl;
import com.yy.mobile.util.log.Logger;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.StreamInfo;

/**
 * 流状态通知回调
 *
 */
public class StreamEventHandler implements ILivePlayer.StreamEventHandler {

    private static final String TAG = "StreamEventHandler";

    public static StreamEventHandler getInstance() {
        return StreamEventHandlerHolder.INSTANCE;
    }

    @Override
    public void onStreamInfoNotify(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo) {
        Logger.info(TAG, "onStreamInfoNotify called with: player = [" + player + "], streamInfo = [" + streamInfo + "], liveInfo = [" + liveInfo + "]");
        VideoDebugInfoManagerImpl.getInstance().onPlayStreamInfoChanged(liveInfo, streamInfo);
    }

    private static final class StreamEventHandlerHolder {
        private static final StreamEventHandler INSTANCE = new StreamEventHandler();
    }

    private StreamEventHandler() {}
}
