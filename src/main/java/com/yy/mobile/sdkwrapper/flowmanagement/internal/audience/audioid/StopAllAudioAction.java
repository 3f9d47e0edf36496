/*
 * Turns off audio on every player in PlayerListHolder.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.audioid;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerListHolder;
import com.yy.yylivekit.audience.LivePlayer;
import com.yyproto.utils.FP;

import java.util.List;

/**
 * Counterpart of PlayAllAudioAction, over the same PlayerListHolder list.
 */
public class StopAllAudioAction extends AudioAction{
    private static final String ACTION_NAME = "StopAllAudioAction";

    /**
     * 停止拉取所有的音频流，但对应的视频不受影响
     */
    @Override
    public int execute() {
        List<LivePlayer> livePlayerList = PlayerListHolder.getInstance().getPlayers();
        for (LivePlayer player : livePlayerList) {
            player.setAudioEnabled(false);
        }
        // Returns the list size, so an empty list yields 0.
        return FP.size(livePlayerList);
    }

    @Override
    public String getName() {
        return ACTION_NAME;
    }
}
