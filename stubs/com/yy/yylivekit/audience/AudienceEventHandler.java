// Stand-in for the live-video kit (plain): what the kit reports to the audience side of the app.
package com.yy.yylivekit.audience;

import com.medialib.video.MediaVideoMsg;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.TransConfig;

import java.util.Map;
import java.util.Set;

public interface AudienceEventHandler {
    void onUpdateMetaData(Map<Long, Map<Short, Long>> metaGroup);

    void didAddLiveInfoSet(Set<LiveInfo> liveInfoSet);

    void didRemoveLiveInfoSet(Set<LiveInfo> liveInfoSet);

    void didUpdateLiveInfoSet(Set<LiveInfo> fromSet, Set<LiveInfo> toSet);

    void didAddGroupInfoSet(Set<GroupInfo> groupInfoSet);

    void didRemoveGroupInfoSet(Set<GroupInfo> groupInfoSet);

    void onAudioLinkInfoNotify(MediaVideoMsg.MediaLinkInfo mediaLinkInfo);

    void onVideoViewerLossNotifyInfo(MediaVideoMsg.VideoViewLossNotifyInfo videoViewLossNotifyInfo);

    void onFirstFrameSeeNotify(MediaVideoMsg.FirstFrameSeeInfo firstFrameSeeInfo);

    void onNoLiveInfoNotify();

    void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo info);

    void onTransConfigNotify(Set<TransConfig> transConfigSet);

    void onAudioStreamStatusInfo(MediaVideoMsg.LiveAudioStreamStatusInfo infoSet);

    void onChannelAudioStateNotify(MediaVideoMsg.ChannelAudioStateInfo info);
}
