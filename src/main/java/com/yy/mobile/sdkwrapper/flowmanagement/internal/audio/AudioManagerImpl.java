/*
 * Controls audio for the live SDK. It keeps a global on/off switch that it forwards to YLKLive,
 * and it remembers per-uid mutes so that release can undo them. It also starts audio-only playback
 * whenever LiveInfoManager reports new live infos. init must run before any live infos arrive,
 * because it registers this object as their listener. release unregisters it and unmutes every uid
 * it muted. mIsAudioEnable holds the last state sent to the SDK, and onTransSdkReInstall sends it
 * again. mNeedToSubscribeAudio decides whether new live infos start playback.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audio.AudioController;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.LivePlayerFactory;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.AudienceVideoQualityManager;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.audience.Audience;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.ContainerUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AudioManagerImpl implements LiveInfoChangeListener, AudioController {

    private static final String TAG = "AudioManagerImpl";

    /**
     * Starts true, so calling openAudio before any change returns early and never calls the SDK.
     */
    private boolean mIsAudioEnable = true;
    private boolean mNeedToSubscribeAudio = true;
    /**
     * Holds uids muted through closeAudioByUid and not reopened since. It is a set, so muting one
     * uid twice stores it once.
     */
    private Set<Long> mMuteAudioUids = new HashSet<>();

    @Override
    public void openAudio() {
        LogUtil.info(TAG, "openAudio:");
        enableAudio(true);
    }

    @Override
    public void closeAudio() {
        LogUtil.info(TAG, "closeAudio:");
        enableAudio(false);
    }

    @Override
    public void closeAudioByUid(long uid) {
        LogUtil.info(TAG, "closeAudioByUid called with: uid = [" + uid + "]");
        // Recorded before the SDK call, so restoreMuteAudioUids can unmute it on release.
        mMuteAudioUids.add(uid);
        YLKLive.getInstance().muteAudioByUid(uid, true);
    }

    @Override
    public void openAudioByUid(long uid) {
        LogUtil.info(TAG, "openAudioByUid called with: uid = [" + uid + "]");
        mMuteAudioUids.remove(uid);
        YLKLive.getInstance().muteAudioByUid(uid, false);
    }

    public void enableAudio(boolean enable) {
        // Example: from the initial true, closeAudio sends false to the SDK, and a second
        // closeAudio returns here without an SDK call.
        if (mIsAudioEnable == enable) {
            LogUtil.info(TAG, "enableAudio, same enable value: %b, do nothing", enable);
            return;
        }
        LogUtil.info(TAG, "enableAudio called with: enable = [" + enable + "], mIsAudioEnable: %b", mIsAudioEnable);
        innerEnableAudio(enable);
    }

    /**
     * Skips the equality check in enableAudio and always calls the SDK. It updates the field only
     * after that call.
     */
    private void innerEnableAudio(boolean enable) {
        LogUtil.info(TAG, "innerEnableAudio called with: enable = [" + enable + "]");
        YLKLive.getInstance().enableAudio(enable);
        mIsAudioEnable = enable;
    }

    public void onTransSdkReInstall() {
        LogUtil.info(TAG, "onTransSdkReInstall called");
        // Sends the stored state unconditionally, even though it is unchanged, which enableAudio
        // would skip.
        innerEnableAudio(mIsAudioEnable);
    }

    @Override
    public void onAddLiveInfos(List<LiveInfo> liveInfos) {
        LogUtil.info(TAG, "onAddLiveInfos:");
        // Each single-source info starts its own player. The first multi-source info hands the
        // whole list to its player and ends the loop. Example: [A single, B multi, C single] plays
        // A alone, then gives B's player {A, B, C}, and C is never visited separately.
        for (LiveInfo liveInfo : liveInfos) {
            if (liveInfo.isMultiSource()) {
                innerPlayAudio(liveInfo, liveInfos, true);
                break;
            } else {
                innerPlayAudio(liveInfo, null, false);
            }
        }
    }

    private void innerPlayAudio(LiveInfo info, List<LiveInfo> liveInfos,
                                boolean isMultiSource) {
        LogUtil.info(TAG, "innerPlayAudio called with: mNeedToSubscribeAudio: %b, liveinfo = [" + info + "], " +
                "liveInfos = [" + liveInfos + "], isMultiSource = [" + isMultiSource + "]", mNeedToSubscribeAudio);
        if (!mNeedToSubscribeAudio) {
            LogUtil.info(TAG, "innerPlayAudio, mNeedToSubscribeAudio false, do nothing");
            return;
        }
        // If the player for this info is already playing, returning here keeps play from being
        // called on it again.
        AudiencePlayer audiencePlayer = LivePlayerFactory.getInstance().getOrCreateLivePlayer(info);
        if (audiencePlayer.isPlaying()) {
            LogUtil.info(TAG, "innerPlayAudio, player has started, do nothing");
            return;
        }
        if (isMultiSource) {
            //按源播放，则调接口让player持有这些LiveInfo
            int ret = audiencePlayer.addLiveInfos(new HashSet<>(liveInfos));
            LogUtil.info(TAG, "innerPlayAudio, is multi source, add to live player, addResult: %d", ret);
        }
        // The source has to be set before play, so playback starts on the source
        // AudienceVideoQualityManager chose.
        int videoSource = AudienceVideoQualityManager.getInstance().getVideoSourceToPlay();
        LogUtil.info(TAG, "innerPlayAudio called with: source: %d, isMultiSource: %b, liveinfo = [" + info + "], " +
                "player: %s", videoSource, isMultiSource, audiencePlayer);
        audiencePlayer.setVideoSource(videoSource);
        audiencePlayer.play(ILivePlayer.PlayOption.Audio);
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
        //do nothing
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> liveInfos) {
        //do nothing
    }



    @Override
    public void enableRenderVolumeDisplay(boolean enable) {
        LogUtil.info(TAG, "enableRenderVolumeDisplay:" + enable);
        Audience.instance().enableRenderVolumeDisplay(enable);
    }

    /**
     * Affects only later onAddLiveInfos calls. Players that are already playing keep playing.
     */
    public void setNeedToSubscribeAudio(boolean needToSubscribeAudio) {
        LogUtil.info(TAG, "setNeedToSubscribeAudio called with: needToSubscribeAudio = [" + needToSubscribeAudio + "]");
        mNeedToSubscribeAudio = needToSubscribeAudio;
    }

    public boolean isNeedToSubscribeAudio() {
        LogUtil.info(TAG, "isNeedToSubscribeAudio called: %b",  mNeedToSubscribeAudio);
        return mNeedToSubscribeAudio;
    }

    private AudioManagerImpl() {
    }

    public void init() {
        LogUtil.info(TAG, "init called");
        LiveInfoManager.getInstance().addLiveInfoChangeListener(this);
    }

    public void release() {
        LogUtil.info(TAG, "release called");
        LiveInfoManager.getInstance().removeLiveInfoChangeListener(this);
        // Unmutes the remembered uids after unregistering, so that no new playback starts from
        // live-info events while this runs.
        restoreMuteAudioUids();
    }

    private void restoreMuteAudioUids() {
        if (ContainerUtils.isEmptyCollection(mMuteAudioUids)) {
            return;
        }
        LogUtil.info(TAG, "restoreMuteAudioUids called, mMuteAudioUids: %s", mMuteAudioUids);
        Iterator<Long> iterator = mMuteAudioUids.iterator();
        while (iterator.hasNext()) {
            Long uid = iterator.next();
            YLKLive.getInstance().muteAudioByUid(uid, false);
        }
        // Clearing the set afterwards makes a second release do nothing here.
        mMuteAudioUids.clear();
    }


    public static AudioManagerImpl getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static AudioManagerImpl instance = new AudioManagerImpl();
    }
}
