/*
 * Turns audio on for every player held in PlayerListHolder, leaving their video as it is.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.audioid;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerListHolder;
import com.yy.yylivekit.audience.LivePlayer;
import com.yyproto.utils.FP;

import java.util.List;

public class PlayAllAudioAction extends AudioAction{
    private static final String ACTION_NAME = "PlayAllAudioAction";

    @Override
    public String getName() {
        return ACTION_NAME;
    }

    @Override
    public int execute() {
        // Works over the players in PlayerListHolder, not over the live infos.
        List<LivePlayer>  livePlayerList = PlayerListHolder.getInstance().getPlayers();
        for (LivePlayer player : livePlayerList) {
            player.setAudioEnabled(true);
        }
        // The count is the size of the player list, so an empty list yields 0 and every player
        // counts whether or not its audio was already on.
        return FP.size(livePlayerList);
    }

}
