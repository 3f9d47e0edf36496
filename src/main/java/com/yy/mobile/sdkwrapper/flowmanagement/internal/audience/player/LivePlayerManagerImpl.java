/*
 * Applies bulk operations to every player PlayerManager currently holds: stopping, enabling or
 * disabling video, and checking video status. The single instance registers itself as a live info
 * listener when it is built on the first getInstance call. Its callbacks do nothing and init is
 * empty.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.player.LivePlayerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.ProtoUtils;

import java.util.List;

/**
 * <p>
 *      {@link LivePlayerManager}
 * </p>
 */
public class LivePlayerManagerImpl implements LivePlayerManager, LiveInfoChangeListener {
    private static final String TAG = "LivePlayerManagerImpl";

    public void init() {
    }

    private LivePlayerManagerImpl() {
        // Registration happens here, once, when InstanceHolder first builds the instance, and not
        // in init.
        LiveInfoManager.getInstance().addLiveInfoChangeListener(this);
    }

    /**
     * <ul>
     *     <li>停止 Players</li>
     * </ul>
     */
    @Override
    public void stopPlayers() {
        LogUtil.info(TAG, "stopPlayers:");
        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        for (AudiencePlayer player : players) {
            player.stop();
        }
    }

    /**
     * <ul>
     *     <li> 释放资源</li>
     * </ul>
     */
    public void release() {
        // Only stops the players; none are released or removed from PlayerManager here.
        stopPlayers();
    }

    /**
     * <ul>
     *     <li>所有的 Player 是否激活了视频</li>
     * </ul>
     */
    @Override
    public boolean isAllPlayersVideoEnabled() {
        // null means no failing player has been found yet, and the loop stops at the first player
        // that requires video but has it off. Players whose infos need no video are ignored. For
        // example, one player requiring video with it enabled and another with it disabled gives
        // false, while an empty list gives true.
        Boolean allVideoEnabled = null;
        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        for (AudiencePlayer player : players) {
            // 有 player 需要视频但未开启视频
            if (LiveInfoHelper.isVideoRequired(player.getLiveInfos()) && !player.isVideoEnabled()) {
                allVideoEnabled = false;
                break;
            }
        }
        if (allVideoEnabled == null) {
            allVideoEnabled = true;
        }
        LogUtil.info(TAG, "isAllPlayersVideoEnabled: %b, players size: %d", allVideoEnabled, ProtoUtils.size(players));
        return allVideoEnabled;
    }

    /**
     * <ul>
     *     <li>设置 player 是否开启视频</li>
     * </ul>
     * @param enableVideo 是否开启视频
     */
    @Override
    public void setPlayersVideoEnable(boolean enableVideo) {
        LogUtil.info(TAG, "setPlayersVideoEnable called with: enableVideo = [" + enableVideo + "]");
        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        for (AudiencePlayer player : players) {
            // Applied to every player, whether or not its live infos require video.
            player.setVideoEnabled(enableVideo);
        }
    }

    @Override
    public void onAddLiveInfos(List<LiveInfo> addInfos) {
        // nothing todo
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> removedInfos) {
        // nothing todo
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
        // nothing todo
    }

    public static LivePlayerManagerImpl getInstance() {
        return LivePlayerManagerImpl.InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static LivePlayerManagerImpl INSTANCE = new LivePlayerManagerImpl();
    }
}
