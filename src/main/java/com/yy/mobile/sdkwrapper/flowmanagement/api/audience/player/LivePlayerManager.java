package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.player;

/**
 * All the audience's players at once.
 */
public interface LivePlayerManager {
    void stopPlayers();

    boolean isAllPlayersVideoEnabled();

    void setPlayersVideoEnable(boolean enableVideo);
}
