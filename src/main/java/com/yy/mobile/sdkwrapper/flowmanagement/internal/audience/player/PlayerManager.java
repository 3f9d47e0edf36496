package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.nolive.NoLiveManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.AudioManagerImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.streamcompat.VideoStreamChangedCompatImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.videolayout.videosize.AudienceVideoSizeChangeEventHandlerImpl;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every player the audience side made; {@link #init()} starts the parts that follow the live
 * infos (player factory, no-live detection, audio, video sizes, stream changes).
 */
public class PlayerManager {
    private static final String TAG = "PlayerManager";

    private final List<AudiencePlayer> players = new ArrayList<>();

    public void init() {
        LogUtil.info(TAG, "init called");
        LivePlayerFactory.getInstance().init();
        NoLiveManager.getInstance().init();
        AudioManagerImpl.getInstance().init();
        AudienceVideoSizeChangeEventHandlerImpl.getInstance().init();
        VideoStreamChangedCompatImpl.getInstance().init();
    }

    public synchronized void addPlayer(AudiencePlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public synchronized void removePlayer(AudiencePlayer player) {
        players.remove(player);
    }

    public synchronized void clearPlayers() {
        players.clear();
    }

    /** A copy of the players, in the order they were made. */
    public synchronized List<AudiencePlayer> getPlayers() {
        return new ArrayList<>(players);
    }

    /** The player that holds this live info, or null. */
    public synchronized AudiencePlayer getPlayer(LiveInfo liveInfo) {
        for (AudiencePlayer player : players) {
            if (player.containsLiveInfo(liveInfo)) {
                return player;
            }
        }
        return null;
    }

    public static PlayerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final PlayerManager INSTANCE = new PlayerManager();
    }

    private PlayerManager() {
    }
}
