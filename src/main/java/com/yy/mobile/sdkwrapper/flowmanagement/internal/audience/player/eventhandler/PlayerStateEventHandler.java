/*
 * Turns the live player's lifecycle callbacks into audience play states. A start becomes LOADING,
 * playing becomes PLAYING and a stop becomes STOP, and each state is pushed to the shared
 * AudiencePlayStatusManager. Playing and stop events go to the video debug-info manager first, so
 * it sees the change before the status update. One handler instance is created lazily through a
 * holder class and returned by getInstance.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.AudiencePlayStatusManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo.VideoDebugInfoManagerImpl;
import com.yy.mobile.util.log.Logger;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.StreamInfo;

/**
 * 播放器状态和事件回调
 *
 */
public class PlayerStateEventHandler implements ILivePlayer.PlayerEventHandler {

    private static final String TAG = "PlayerEventHandler_peh";

    @Override
    public void onStart(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo) {
        Logger.info(TAG, "====onStart called with: liveInfo = [" + liveInfo + "]");
        AudiencePlayStatusManager.getInstance().
                updatePlayStatus(player, liveInfo, streamInfo, VideoPlayStatus.LOADING);
    }

    @Override
    public void onPlaying(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo) {
        Logger.info(TAG, "====onPlaying called with: liveInfo = [" + liveInfo + "], streamInfo = [" + streamInfo + "]");
        // A null streamInfo logs an error and returns early, so neither the debug manager nor the
        // status manager gets a PLAYING update from this callback.
        if (streamInfo == null) {
            // 不应该出现，打个bug log
            Logger.error(TAG, "[Bug]" + "onPlaying, streamInfo is null, player: %s, liveInfo: %s", player, liveInfo);
            return;
        }
        VideoDebugInfoManagerImpl.getInstance().onVideoPlaying(player, liveInfo, streamInfo);
        AudiencePlayStatusManager.getInstance().
                updatePlayStatus(player, liveInfo, streamInfo, VideoPlayStatus.PLAYING);
    }

    @Override
    public void onStop(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo) {
        Logger.info(TAG, "====onStop called with: liveInfo = [" + liveInfo + "], streamInfo = [" + streamInfo + "]");
        // The debug manager is notified before the status manager, the same order as in onPlaying.
        VideoDebugInfoManagerImpl.getInstance().onVideoStop(player, liveInfo, streamInfo);
        AudiencePlayStatusManager.getInstance().updatePlayStatus(player, liveInfo, streamInfo, VideoPlayStatus.STOP);
    }


    /**
     * Returns the player interface type, so callers register the handler without depending on this
     * class. JVM class initialisation of the holder creates a single instance even when the first
     * calls run at the same time.
     */
    public static ILivePlayer.PlayerEventHandler getInstance() {
        return PlayerStateEventHandlerHolder.INSTANCE;
    }

    private static final class PlayerStateEventHandlerHolder {
        private static final PlayerStateEventHandler INSTANCE = new PlayerStateEventHandler();
    }

    /**
     * The private constructor makes getInstance the only way to get a handler.
     */
    private PlayerStateEventHandler() {

    }

}
