/*
 * Creates AudiencePlayer instances for live infos, caches them by a PlayerKey derived from each
 * info, and tears them down when LiveInfoManager reports infos removed. Each new player is wired
 * to the shared state, QoS, stream, viewer and video quality handlers. It is also registered with
 * PlayerManager and PlayerListHolder as well as the local map. Lookups build a fresh key from the
 * info, so finding a cached player depends on PlayerKey equality. init must run before removals
 * can reach removeLivePlayers.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player;

import android.support.annotation.Nullable;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.SimpleLiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler.PlayerStateEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler.QosEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler.StreamEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.eventhandler.ViewerEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.playerkey.MultiSourcePlayerKey;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.playerkey.PlayerKey;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.playerkey.SingleSourcePlayerKey;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.AudienceVideoQualityManager;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.ProtoUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Description: Player 工厂，Player 增删改查
 * <ul>
 * <li> 提供工厂方法来创建 Player，缓存已有的 Player 复用  </li>
 * </ul>
 * </p>
 */
public class LivePlayerFactory {
    private static final String TAG = "LivePlayerFactory";

    /**
     * 存储所有创建的 Player 对象，根据 liveInfo 的映射关系，防止一个 liveInfo 同时创建多个 player
     */
    private Map<PlayerKey, AudiencePlayer> livePlayerMap = new HashMap<>();

    private LiveInfoChangeListener liveInfoChangeListener = new SimpleLiveInfoChangeListener() {
        @Override
        public void onRemoveLiveInfos(List<LiveInfo> removedInfos) {
            // Only removals are handled by this listener, and they release players once their last
            // live info is gone.
            removeLivePlayers(removedInfos);
        }
    };

    public void init() {
        LiveInfoManager.getInstance().addLiveInfoChangeListener(liveInfoChangeListener);
    }

    public AudiencePlayer getOrCreateLivePlayer(LiveInfo liveInfo) {
        LogUtil.info(TAG, "getOrCreateLivePlayer start");
        PlayerKey playerKey = createPlayerKey(liveInfo);
        AudiencePlayer audiencePlayer = livePlayerMap.get(playerKey);
        if (audiencePlayer == null) {
            audiencePlayer = createLivePlayer(liveInfo, playerKey);
            LogUtil.info(TAG, "getOrCreateLivePlayer end, create new live player: %s, liveInfo: %s", audiencePlayer, liveInfo);
        } else {
            LogUtil.info(TAG, "getOrCreateLivePlayer end, return cached live player: %s, liveInfo: %s", audiencePlayer, liveInfo);
        }
        return audiencePlayer;
    }

    private PlayerKey createPlayerKey(LiveInfo liveInfo) {
        PlayerKey playerKey;
        if (liveInfo.isMultiSource()) {
            // Multi-source keys include isMix, micNo and uid (not the source), so the sources of
            // one live share a player while a different mic or mix state gets its own.
            playerKey = new MultiSourcePlayerKey(liveInfo, liveInfo.isMix, liveInfo.micNo, liveInfo.uid);
        } else {
            playerKey = new SingleSourcePlayerKey(liveInfo);
        }
        return playerKey;
    }

    @Nullable
    public AudiencePlayer getLivePlayer(LiveInfo liveInfo) {
        PlayerKey playerKey = createPlayerKey(liveInfo);
        // Never creates a player; returns null when no player is cached under this info's key.
        return livePlayerMap.get(playerKey);
    }

    /**
     * 每次创建新的 player 给外部
     */
    public AudiencePlayer createNewLivePlayer(LiveInfo audienceLiveInfo) {
        PlayerKey playerKey = createPlayerKey(audienceLiveInfo);
        // Always builds a new player and stores it under the key, replacing any player already
        // cached there in livePlayerMap. The replaced player is not stopped here and stays in
        // PlayerManager and PlayerListHolder.
        return createLivePlayer(audienceLiveInfo, playerKey);
    }

    private AudiencePlayer createLivePlayer(LiveInfo info, PlayerKey playerKey) {
        Set<LiveInfo> infos = new HashSet<>();
        // A new player begins with exactly one live info, the one it was created for.
        infos.add(info);
        AudiencePlayer player = new AudiencePlayer(infos);
        PlayerManager.getInstance().addPlayer(player);
        PlayerListHolder.getInstance().addLivePlayer(player);
        player.setPlayerEventHandler(PlayerStateEventHandler.getInstance());
        player.setQosEventHandler(QosEventHandler.getInstance());
        player.setStreamEventHandler(StreamEventHandler.getInstance());
        player.setViewerEventHandler(ViewerEventHandler.getInstance());
        player.setVideoQualityHandler(AudienceVideoQualityManager.getInstance());
        // Cached last, after registration and handler wiring, so a player found through the map is
        // already fully set up.
        livePlayerMap.put(playerKey, player);
        LogUtil.info(TAG, "createLivePlayer called, player map size: %s, player: %s, liveInfo = [" + info + "]", livePlayerMap.size(), player);
        return player;
    }

    /**
     * <p>
     * 若 Player 对象已存在且 Player 对应的 LiveInfo 只有一个则释放并移除 Player
     * 若 Player 对象已存在且 Player 对应的 LiveInfo 有多个，则把从 Player 中把 LiveInfo 移除
     * </p>
     */
    private void removeLivePlayers(List<LiveInfo> liveInfos) {
        LogUtil.info(TAG, "onRemoveLiveInfos called with: livePlayerMap: %s, liveInfos = [" + liveInfos + "]", livePlayerMap);
        for (LiveInfo liveInfo : liveInfos) {
            PlayerKey playerKey = createPlayerKey(liveInfo);
            AudiencePlayer livePlayer = livePlayerMap.get(playerKey);
            if (livePlayer != null) {
                LogUtil.info(TAG, "onRemoveLiveInfos, found live player to remove, liveinfo: %s, player: %s", liveInfo, livePlayer);
                Set<LiveInfo> removeInfoSet = new HashSet<>();
                removeInfoSet.add(liveInfo);
                livePlayer.removeLiveInfos(removeInfoSet);
                // For example, a player holding two infos under the same key survives removal of
                // the first and keeps the second. Removing the second then empties it, so it is
                // stopped, released and dropped.
                if (ProtoUtils.isEmpty(livePlayer.getLiveInfos())) {
                    LogUtil.info(TAG, "onRemoveLiveInfos, player has no live info, stop, release and remove from local map, player: %s, liveInfo: %s, liveInfos: %s", livePlayer, liveInfo, liveInfos);
                    // Stopped before release, then removed from the local map and both holders, so
                    // none of them keeps a released player.
                    livePlayer.stop();
                    livePlayer.release();
                    livePlayerMap.remove(playerKey);
                    PlayerManager.getInstance().removePlayer(livePlayer);
                    PlayerListHolder.getInstance().removeLivePlayer(livePlayer);
                } else {
                    LogUtil.info(TAG, "onRemoveLiveInfos, player has live info left, just remove live info from player, player: %s, liveInfo: %s, liveInfos: %s", livePlayer, liveInfo, liveInfos);
                }
            }
        }
        int size = livePlayerMap.size();
        LogUtil.info(TAG, "removeLivePlayer called with: player map size: %d, playerMap: %s", size, livePlayerMap);
    }

    /**
     * <ul>
     *     <li>只清除本地缓存，不会停止 player ，不会释放 player</li>
     * </ul>
     */
    public void clearLivePlayers() {
        // Also empties PlayerManager, but PlayerListHolder keeps its entries.
        if (livePlayerMap != null) {
            livePlayerMap.clear();
            PlayerManager.getInstance().clearPlayers();
        }
    }

    public static LivePlayerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private final static LivePlayerFactory INSTANCE = new LivePlayerFactory();
    }

    private LivePlayerFactory() {
    }
}
