/*
 * Turns on audio for the players whose live-info uid is in the given list and turns it off for all
 * other players.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.audioid;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.yylivekit.audience.LivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.FP;

import java.util.List;

public class PlayPartionAudioAction extends AudioAction {
    private static final String ACTION_NAME = "PlayPartionAudioAction";

    @Override
    public String getName() {
        return ACTION_NAME;
    }

    /**
     * When this list has no entries (FP.size is 0), no filtering is done and every player is
     * enabled.
     */
    private List<Long> uids = null;

    public PlayPartionAudioAction(List<Long> uids) {
        this.uids = uids;
    }

    @Override
    public int execute() {
        List<LiveInfo>  liveInfo = LiveInfoHolder.getInstance().getLiveInfos();
        int sum = 0;
        // Iterates the live infos in LiveInfoHolder and looks up each one's player through
        // PlayerManager.
        for (LiveInfo info : liveInfo) {
            LivePlayer player = PlayerManager.getInstance().getPlayer(info);
            // For example, with uids [1, 2] and live infos for uids 1 and 3, the player for uid 1
            // is enabled, the player for uid 3 is disabled, and 1 is returned.
            if (FP.size(uids) > 0
                    && !uids.contains(info.uid)) {
                player.setAudioEnabled(false);
            } else {
                sum++;
                player.setAudioEnabled(true);
            }
        }
        // The count is of the players enabled, not of all the players visited.
        return sum;
    }

}
