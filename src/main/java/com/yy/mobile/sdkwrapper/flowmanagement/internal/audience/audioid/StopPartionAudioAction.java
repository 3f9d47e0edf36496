/*
 * Turns off audio for the players whose live-info uid is in the given list and turns it on for all
 * others, mirroring PlayPartionAudioAction.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.audioid;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.yylivekit.audience.LivePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.FP;

import java.util.List;

public class StopPartionAudioAction extends AudioAction{
    private static final String ACTION_NAME = "StopPartionAudioAction";
    /**
     * When this list has no entries (FP.size is 0), every player is disabled.
     */
    private List<Long> uids = null;

    public StopPartionAudioAction(List<Long> uids) {
        this.uids = uids;
    }

    @Override
    public int execute() {
        List<LiveInfo>  liveInfo = LiveInfoHolder.getInstance().getLiveInfos();
        int sum = 0;
        for (LiveInfo info : liveInfo) {
            LivePlayer player = PlayerManager.getInstance().getPlayer(info);
            // Unlisted players are switched on rather than left unchanged. For example, with uids
            // [5] and live infos for uids 5 and 6, uid 5 is muted, uid 6 is enabled, and 1 is
            // returned.
            if (FP.size(uids) > 0
                    && !uids.contains(info.uid)) {
                player.setAudioEnabled(true);
            } else {
                sum++;
                player.setAudioEnabled(false);
            }
        }
        // Counts only the players whose audio was turned off.
        return sum;
    }

    @Override
    public String getName() {
        return ACTION_NAME;
    }
}
