/*
 * Binds a view container to an audience live player, starting and stopping playback as live stream
 * info for a chosen VideoId arrives, changes or disappears. start records the VideoId and
 * subscribes to LiveInfoManager; the listener callbacks then filter incoming LiveInfo through that
 * VideoId. The first accepted batch creates or reuses a player from LivePlayerFactory, attaches
 * its video view to the container and starts play, while later batches are added to or updated on
 * the existing player. Removals or updates that leave the VideoId without video tear the player
 * down. release refuses further starts until init is called again, and both stop and release
 * unsubscribe and reset the shared player, view and VideoId state.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.VideoViewSource;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.videoview.VideoViewReadyEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHelper;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.LivePlayerFactory;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.VideoId;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.AudienceVideoQualityManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.AudioManagerImpl;
import com.yy.mobile.util.exception.ExceptionUtil;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yyproto.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements VideoViewSource for callers and LiveInfoChangeListener for LiveInfoManager, so the
 * same instance is both the control surface and the subscriber whose callbacks drive playback.
 */
public class AudienceVideoViewSource implements VideoViewSource, LiveInfoChangeListener {

    private static final String TAG = "AudienceVideoViewSource";

    /**
     * True between an accepted start and the next resetData; with mVideoId it makes a repeated
     * start for an equal id a no-op, and resetData clearing it lets the same id be started again
     * after playback stops.
     */
    private boolean mHasStarted;

    /**
     * Taken from the container at construction and used only to create the player's video view.
     */
    private Context mContext;

    // 视频展示容器
    private ViewGroup mVideoContainer;

    // 播放器创建的 video view
    private View mVideoView;

    /**
     * Set by release and cleared by init; while true, start returns early, so a released source
     * stays inert even if start is called again.
     */
    private boolean mIsReleased;

    // 当前配置的VideoID
    private VideoId mVideoId;

    /**
     * Remembered so a mode set before any player exists is applied when innerStartVideo later
     * creates or reuses one; null means no mode is pushed.
     */
    private VideoScaleMode mCurrentScaleMode;

    // 默认初始化是有视频的
    private boolean mIsVideoEnable = true;

    /**
     * Null whenever nothing is playing; most public setters log and ignore their call in that
     * state, and resetData is the only place that clears it.
     */
    private AudiencePlayer mLivePlayer;

    /**
     * Stores the container and its context only; no player is created and no listener is
     * registered until start.
     */
    public AudienceVideoViewSource(ViewGroup videoContainer) {
        LogUtil.info(TAG, "init AudienceVideoViewSource, this: %s", this);
        mContext = videoContainer.getContext();
        mVideoContainer = videoContainer;
    }

    /**
     * Re-arms a source after release by clearing the released flag; it does not start playback
     * itself.
     */
    public void init() {
        LogUtil.info(TAG, "init called");
        updateIsReleased(false);
    }

    private void updateIsReleased(boolean isReleased) {
        LogUtil.info(TAG, "updateIsReleased, from %b to %b", mIsReleased, isReleased);
        this.mIsReleased = isReleased;
    }

    @Override
    public void start(VideoId videoId) {
        // CommonUtils.isEqual decides equality, so repeating start for the current id while
        // playing changes nothing; once a stop resets mHasStarted, the same id is accepted again.
        if (mHasStarted && CommonUtils.isEqual(mVideoId, videoId)) {
            LogUtil.info(TAG, "start called, has started and same video id, do nothing");
            return;
        }

        // A released source never subscribes here, so no later live info callback can start a
        // player for it until init is called.
        if (mIsReleased) {
            LogUtil.warn(TAG, "AudienceVideoView start called ignore, already released, videoId: %s, this: %s", mVideoId, this);
            return;
        }

        LogUtil.info(TAG, "start called with: videoId = [" + videoId + "], this: %s", this);

        // Playback does not begin here; it waits for the listener callbacks to deliver LiveInfo
        // that the VideoId accepts.
        setHasStarted(true);
        setVideoId(videoId);

        ensureRegisterLiveInfoChangeListener();
    }

    private void ensureRegisterLiveInfoChangeListener() {
        // Called on each accepted start, even when the source is already subscribed from an
        // earlier start with another id.
        LiveInfoManager.getInstance().addLiveInfoChangeListener(this);
    }

    @Override
    public void stop() {
        LogUtil.info(TAG, "stop called");
        // Unsubscribing before teardown stops callbacks from starting a new player; unlike
        // release, the released flag stays false, so start may be called again.
        LiveInfoManager.getInstance().removeLiveInfoChangeListener(this);
        innerStopVideo();
    }

    @Override
    public void setVideoEnable(boolean enable) {
        // The flag is stored even without a player, so getPlayOption uses it when playback next
        // starts.
        mIsVideoEnable = enable;

        if (mLivePlayer != null) {
            LogUtil.info(TAG, "setVideoEnable called with: enable = [" + enable + "], this: %s", this);
            if (enable) {
                // The view is built before the player is re-enabled and destroyed before it is
                // disabled, so the container holds a player view only while video is on.
                createAndAddVideoViewToContainer();
            } else {
                destroyVideoView();
            }
            mLivePlayer.setVideoEnabled(enable);
        } else {
            LogUtil.info(TAG, "setVideoEnable called with: enable = [" + enable + "], player is null, ignore, this: %s", this);
        }
    }

    @Override
    public void setAudioEnable(boolean enable) {
        // Unlike video, the audio choice is not stored here; with no player it is dropped, and the
        // next start reads AudioManagerImpl instead.
        if (mLivePlayer != null) {
            LogUtil.info(TAG, "setAudioEnable called with: enable = [" + enable + "]");
            mLivePlayer.setAudioEnabled(enable);
        } else {
            LogUtil.info(TAG, "setAudioEnable ignore, player is null, enable: %b", enable);
        }
    }

    @Override
    public void release() {
        LogUtil.info(TAG, "-----release, this: %s, videoId: %s", this, mVideoId);
        // Order matters: unsubscribe, mark released, then reset, so start is refused from this
        // point and no callback can restart the player.
        LiveInfoManager.getInstance().removeLiveInfoChangeListener(this);
        updateIsReleased(true);
        innerStopVideo();
    }

    @Override
    public void setScaleMode(VideoScaleMode scaleMode) {
        // Stored first so that, when no player exists yet, innerStartVideo can apply it later.
        mCurrentScaleMode = scaleMode;
        setScaleModeIfPlayerCreated(mCurrentScaleMode);
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        LogUtil.info(TAG, "setZOrderMediaOverlay() called with: isMediaOverlay = [" + isMediaOverlay + "]");
        if (mLivePlayer != null) {
            // Applies only to the current player's view holder; z-order settings are not stored,
            // so a player created later does not get them from here.
            mLivePlayer.getVideoViewHolder().setZOrderMediaOverlay(isMediaOverlay);
        } else {
            LogUtil.info(TAG, "setZOrderMediaOverlay: null mLivePlayer");
        }
    }

    @Override
    public void setZOrderOnTop(boolean onTop) {
        LogUtil.info(TAG, "setZOrderOnTop() called with: onTop = [" + onTop + "]");
        if (mLivePlayer != null) {
            mLivePlayer.getVideoViewHolder().setZOrderOnTop(onTop);
        } else {
            LogUtil.info(TAG, "setZOrderOnTop: null mLivePlayer");
        }
    }

    @Override
    public void setVideoViewVisible(boolean isVisible) {
        LogUtil.info(TAG, "setVideoViewVisible() called with: visible = [" + isVisible + "]");
        if (mLivePlayer != null) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space in the
            // container.
            mLivePlayer.getVideoViewHolder().setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            LogUtil.info(TAG, "setVideoViewVisible: null mLivePlayer");
        }
    }

    @Override
    public Bitmap getVideoScreenshot() {
        Bitmap videoScreenshot = null;
        if (mLivePlayer != null) {
            // Returns null when no player exists.
            videoScreenshot = mLivePlayer.getScreenshot();
        }
        LogUtil.info(TAG, "getVideoScreenshot called: %s", videoScreenshot);
        return videoScreenshot;
    }

    @Override
    public void onAddLiveInfos(List<LiveInfo> liveInfos) {
        // Callbacks before any start have no VideoId to match against and are dropped.
        if (mVideoId == null) {
            return;
        }

        LogUtil.info(TAG, "onAddLiveInfos called with: videoId: %s, liveInfos = [" + liveInfos + "]", mVideoId);

        // The VideoId picks which announced infos concern it; tryToStartVideo records them and
        // starts or extends playback when that set is non-empty.
        Set<LiveInfo> addedLiveInfos = mVideoId.getLiveInfosToAdd(liveInfos);

        if (tryToStartVideo(addedLiveInfos)) {
            LogUtil.info(TAG, "====found liveInfos to start video onAddLiveInfos, videoId: %s, this: %s, " +
                            "fullAdd: %s, found live infos: %s",
                    mVideoId, this, liveInfos, addedLiveInfos);
        }
    }

    @Override
    public void onRemoveLiveInfos(List<LiveInfo> liveInfos) {
        if (mVideoId == null) {
            LogUtil.info(TAG, "onRemoveLiveInfos called with null video id, return, liveInfos = [" + liveInfos + "]");
            return;
        }

        // Returns only the infos the VideoId actually dropped; an empty result means the removal
        // did not concern this source.
        Set<LiveInfo> removedLiveInfos = mVideoId.removeLiveInfoIfNeeded(liveInfos);
        LogUtil.info(TAG, "onRemoveLiveInfos called with: removedLiveInfos\uff1a %s, liveInfos = [" + liveInfos + "], videoId: %s, this: %s", removedLiveInfos, mVideoId, this);
        if (removedLiveInfos.size() > 0) {
            LogUtil.info(TAG, "onRemoveLiveInfos, found live infos to remove: %s, fullRemovedLiveInfoList see pre log, mVideoId: %s, this: %s", removedLiveInfos, mVideoId, this);

            // only stop video when no video left
            if (!mVideoId.hasVideo()) {
                LogUtil.info(TAG, "onRemoveLiveInfos, no more video left, stop video, mVideoId: %s, removedLiveInfos: %s, this: %s", mVideoId, removedLiveInfos, this);
                // Teardown clears the VideoId's infos and the started flag, but the listener stays
                // registered, so a later onAddLiveInfos for this id can start a new player.
                innerStopVideo();
            } else {
                LogUtil.info(TAG, "onRemoveLiveInfos, removed some live infos, still has video left, removedLiveInfos: %s, this: %s", removedLiveInfos, this);
            }
        }
    }

    @Override
    public void onUpdateLiveInfos(List<LiveInfo> fromLiveInfos, List<LiveInfo> toLiveInfos) {
        if (mVideoId == null) {
            return;
        }

        LogUtil.info(TAG, "onUpdateLiveInfos called with: fromLiveInfos = [" + fromLiveInfos + "], toLiveInfos = [" + toLiveInfos + "], videoId: %s, this: %s", mVideoId, this);

        // Infos in toLiveInfos that the VideoId does not yet hold count as additions and may start
        // the player before any update is computed.
        Set<LiveInfo> addedLiveInfos = mVideoId.getLiveInfosToAdd(toLiveInfos);

        if (tryToStartVideo(addedLiveInfos)) {
            LogUtil.info(TAG, "====found liveInfos to start video onUpdateLiveInfos, videoId: %s, this: %s, " +
                            "fullUpdatedInfos: %s, found live infos: %s",
                    mVideoId, this, toLiveInfos, addedLiveInfos);
        }

        // getLiveInfosToUpdate is called after tryToStartVideo has already added the new infos to
        // mVideoId.
        Set<LiveInfo> newUpdatedLiveInfos = mVideoId.getLiveInfosToUpdate(toLiveInfos);
        // The VideoId is updated before the stop check, so the hasVideo test in
        // tryToStopPlayerOnUpdate sees the post-update state.
        mVideoId.updateLiveInfos(newUpdatedLiveInfos);

        tryToUpdateLivePlayerOnUpdate(fromLiveInfos, toLiveInfos, newUpdatedLiveInfos);

        // Runs last, so an update that removes the final video stream reaches the player first and
        // only then tears it down.
        tryToStopPlayerOnUpdate(fromLiveInfos, toLiveInfos, newUpdatedLiveInfos);
    }

    /**
     * Whatever else the VideoId still holds, a false hasVideo tears down the whole player, audio
     * included.
     */
    private void tryToStopPlayerOnUpdate(List<LiveInfo> fromLiveInfos, List<LiveInfo> toLiveInfos, Set<LiveInfo> newUpdatedLiveInfos) {
        // stop video when no video left
        if (mVideoId != null && !mVideoId.hasVideo()) {
            LogUtil.info(TAG, "====onUpdateLiveInfos, VideoId has no video, ====stop video====, videoId: %s, fromLiveInfos = [" + fromLiveInfos + "], toLiveInfos = [" + toLiveInfos + "], newUpdatedLiveInfos: %s", mVideoId, newUpdatedLiveInfos);
            innerStopVideo();
        }
    }

    private void tryToUpdateLivePlayerOnUpdate(List<LiveInfo> fromLiveInfos, List<LiveInfo> toLiveInfos, Set<LiveInfo> newUpdatedLiveInfos) {
        // pass updated live infos to the player
        if (newUpdatedLiveInfos.size() > 0) {
            LogUtil.info(TAG, "====onUpdateLiveInfos found live info to update player, newUpdatedLiveInfo: %s: fromLiveInfos = [" + fromLiveInfos + "], toLiveInfos = [" + toLiveInfos + "]", newUpdatedLiveInfos);
            // Quality is reapplied only when the updated set carries video, reading the current
            // choice from AudienceVideoQualityManager.
            if (LiveInfoHelper.hasVideo(newUpdatedLiveInfos)) {
                setVideoQualityInner(AudienceVideoQualityManager.getInstance().getVideoQualityToPlay());
            }
            mLivePlayer.updateLiveInfos(newUpdatedLiveInfos);
        }
    }

    /**
     * 已有播放器时，设置线路、视频源和清晰度后向播放器添加LiveInfo；
     * 否则创建播放器并将VideoView添加到视频窗口内，最后startPlay
     */
    private void innerStartVideo(Set<LiveInfo> addLiveInfos) {
        LogUtil.info(TAG, "innerStartVideo start");

        // These -1 and null values only feed the log; they stay when the added infos carry no
        // video, and then line, source and quality are left as the player has them.
        int videoLineToPlay = -1;
        int videoSourceToPlay = -1;
        VideoQuality videoQualityToPlay = null;
        boolean hasVideo = LiveInfoHelper.hasVideo(addLiveInfos);

        // An existing player is already set up, so it only gains the new infos and startPlay is
        // not called again.
        if (mLivePlayer != null) {
            if (hasVideo) {
                setScaleModeIfPlayerCreated(mCurrentScaleMode);
                videoLineToPlay = AudienceVideoQualityManager.getInstance().getVideoLineToPlay();
                mLivePlayer.setLineNum(videoLineToPlay);
                videoSourceToPlay = AudienceVideoQualityManager.getInstance().getVideoSourceToPlay();
                mLivePlayer.setVideoSource(videoSourceToPlay);
                videoQualityToPlay = AudienceVideoQualityManager.getInstance().getVideoQualityToPlay();
                setVideoQualityInner(videoQualityToPlay);
            }

            LogUtil.info(TAG, "-----innerStartVideo, live player exist, add live infos to player, hasVideo: %b, VideoQuality: %s, linNum: %d, videoSource: %d" +
                            "liveInfos = [" + addLiveInfos + "]",
                    hasVideo, videoQualityToPlay, videoLineToPlay, videoSourceToPlay);

            mLivePlayer.addLiveInfos(addLiveInfos);
        } else {
            // A new or cached player receives the infos inside createLivePlayerIfNeeded; this
            // branch then sets line, source and quality and starts play.
            createLivePlayerIfNeeded(addLiveInfos);
            // Applied here because setScaleMode ignored the mode while no player existed.
            setScaleModeIfPlayerCreated(mCurrentScaleMode);

            if (hasVideo) {
                videoLineToPlay = AudienceVideoQualityManager.getInstance().getVideoLineToPlay();
                mLivePlayer.setLineNum(videoLineToPlay);
                videoSourceToPlay = AudienceVideoQualityManager.getInstance().getVideoSourceToPlay();
                mLivePlayer.setVideoSource(videoSourceToPlay);
                videoQualityToPlay = AudienceVideoQualityManager.getInstance().getVideoQualityToPlay();
                setVideoQualityInner(videoQualityToPlay);
            }

            LogUtil.info(TAG, "-----innerStartVideo, videoId: %s, video quality: %s, isVideoEnable: %b, hasVideo: %b, lineNum: %d, videoSource: %d, scaleMode: %s, this: %s",
                    mVideoId, videoQualityToPlay, mIsVideoEnable, hasVideo,
                    videoLineToPlay,
                    videoSourceToPlay,
                    mCurrentScaleMode,
                    this);

            // A null option means neither video nor audio is wanted, so the player stays created
            // with its view attached but is not started.
            ILivePlayer.PlayOption playOption = getPlayOption();
            if (playOption != null) {
                mLivePlayer.startPlay(playOption, true);
            } else {
                LogUtil.warn(TAG, "innerStartVideo, play option is null, do nothing");
            }
        }

        LogUtil.info(TAG, "innerStartVideo end");
    }

    private ILivePlayer.PlayOption getPlayOption() {
        // Mapping: video and audio give ALL, video alone gives Video, audio alone gives Audio, and
        // neither leaves null.
        boolean isAudioEnable = AudioManagerImpl.getInstance().isNeedToSubscribeAudio();
        ILivePlayer.PlayOption playOption = null;
        // video play

        if (mIsVideoEnable) {
            if (isAudioEnable) {
                playOption = ILivePlayer.PlayOption.ALL;
            } else {
                playOption = ILivePlayer.PlayOption.Video;
            }
        } else {
            // audio play
            if (isAudioEnable) {
                playOption = ILivePlayer.PlayOption.Audio;
            }
        }

        LogUtil.info(TAG, "getPlayOption: option: %s, needVideo: %b, needAudio: %b, this: %s", playOption, mIsVideoEnable, isAudioEnable, this);
        return playOption;
    }

    /**
     * 优先使用缓存中的LivePlayer，如果使用缓存中的LivePlayer则更新其Live列表
     */
    private void createLivePlayerIfNeeded(Set<LiveInfo> liveInfos) {
        // An empty set leaves mLivePlayer untouched; tryToStartVideo only calls in with a
        // non-empty set.
        if (CommonUtils.isEmpty(liveInfos)) {
            ExceptionUtil.logBug(TAG, "[Bug]createLivePlayer with empty liveInfos: %s", liveInfos);
            return;
        }

        if (mLivePlayer != null) {
            LogUtil.info(TAG, "createLivePlayer, mLivePlayer is not null, stop it before create new live player, %s", mLivePlayer);
            // innerStopVideo clears the VideoId's infos through resetData, so the new infos are
            // added back to it afterwards.
            innerStopVideo();
            mVideoId.addLiveInfos(liveInfos);
        }

        // create live player
        ArrayList<LiveInfo> list = new ArrayList<>(liveInfos);
        // The player is looked up by one info only: the first in the set's iteration order.
        LiveInfo liveInfo = list.get(0);

        // LivePlayerFactory may hand back a cached player for this info; a new one is created only
        // when it has none.
        mLivePlayer = LivePlayerFactory.getInstance().getLivePlayer(liveInfo);
        if (mLivePlayer == null) {
            mLivePlayer = LivePlayerFactory.getInstance().createNewLivePlayer(liveInfo);
            LogUtil.info(TAG, "-----createLivePlayer called with: liveInfo = [" + liveInfo + "], player: %s, this: %s", mLivePlayer, this);
            // A brand-new player holds nothing yet, so every info goes in as an addition.
            mLivePlayer.addLiveInfos(liveInfos);
        } else {
            LogUtil.info(TAG, "-----get LivePlayer from cache, update liveInfo = [" + liveInfo + "], player: %s, this: %s", mLivePlayer, this);
            // apply video quality if has video
            if (LiveInfoHelper.hasVideo(liveInfos)) {
                setVideoQualityInner(AudienceVideoQualityManager.getInstance().getVideoQualityToPlay());
            }
            // A cached player may already hold some of these infos, so they are split into
            // additions and updates.
            addOrUpdateLiveInfoToPlayer(liveInfos);
        }

        // Runs for new and cached players alike, so the container shows the current player's view.
        createAndAddVideoViewToContainer();
    }

    private void addOrUpdateLiveInfoToPlayer(Set<LiveInfo> liveInfos) {
        Set<LiveInfo> addLiveInfoSet = new HashSet<>();
        Set<LiveInfo> updateLiveInfoSet = new HashSet<>();

        for (LiveInfo liveInfo : liveInfos) {
            // Example: with the player holding A and infos {A, B}, A goes to the update set and B
            // to the add set.
            if (mLivePlayer.containsLiveInfo(liveInfo)) {
                updateLiveInfoSet.add(liveInfo);
            } else {
                addLiveInfoSet.add(liveInfo);
            }
        }

        LogUtil.info(TAG, "addOrUpdateLiveInfoToPlayer called with: liveInfos = [" + liveInfos + "]" +
                        "addLiveInfoSet: %s, updateLiveInfoSet: %s",
                addLiveInfoSet, updateLiveInfoSet);

        mLivePlayer.addLiveInfos(addLiveInfoSet);
        mLivePlayer.updateLiveInfos(updateLiveInfoSet);
    }

    private void setVideoId(VideoId videoId) {
        LogUtil.info(TAG, "setVideoId called with: videoId = [" + videoId + "]");
        mVideoId = videoId;
    }

    private void innerStopVideo() {
        LogUtil.info(TAG, "-----innerStopVideo, this: %s, videoId: %s, player: %s", this, mVideoId, mLivePlayer);
        if (mLivePlayer != null) {
            // The player object is not released here; only its video is disabled before this
            // source stops referring to it.
            mLivePlayer.setVideoEnabled(false);
        }
        resetData();
    }

    /**
     * 销毁VideoView，清除播放器引用和videoId中的数据
     */
    private void resetData() {
        LogUtil.info(TAG, "-----resetData, this: %s", this);

        // Must run before mLivePlayer is nulled, because destroyVideoView does nothing without a
        // player.
        destroyVideoView();
        setHasStarted(false);

        mLivePlayer = null;

        if (mVideoId != null) {
            // The VideoId object itself is kept, so callbacks arriving while still subscribed can
            // still match against it.
            mVideoId.clearLiveInfos();
        }
    }

    private void destroyVideoView() {
        // With no player the view reference is left as is; the container view is only removed
        // together with the player's own destroyVideoView.
        if (mLivePlayer != null) {
            LogUtil.info(TAG, "-----destroyVideoView called, mVideoView: %s, this: %s", mVideoView, this);
            mLivePlayer.destroyVideoView();
            if (mVideoView != null) {
                mVideoContainer.removeView(mVideoView);
                mVideoView = null;
            }
        } else {
            LogUtil.info(TAG, "destroyVideoView ignored, live player is null");
        }

    }

    private void setScaleModeIfPlayerCreated(VideoScaleMode scaleMode) {
        // A null mode or missing player only logs; the stored mCurrentScaleMode is reapplied in
        // innerStartVideo.
        if (mLivePlayer != null && scaleMode != null) {
            mLivePlayer.getVideoViewHolder().setScaleMode(scaleMode.toFlowScaleMode());
            LogUtil.info(TAG, "-----set scale mode called with: scaleMode = [" + scaleMode + "], this: %s", this);
        } else {
            LogUtil.info(TAG, "set scale mode ignored, invalid argument, player: %s, scaleMode: %s", mLivePlayer, scaleMode);
        }
    }

    /**
     * 创建播放器的VideoView并添加到mVideoContainer
     */
    private void createAndAddVideoViewToContainer() {

        LogUtil.info(TAG, "createAndAddVideoViewToContainer called\uFF0C videoId: %s, this: %s", mVideoId, this);
        // Any exception from creating or inserting the view is logged and swallowed so set-up
        // continues; VideoViewReadyEvent is posted only when both steps finish.
        try {
            // create video view
            mLivePlayer.createVideoView(mContext);
            addVideoViewToContainer(mLivePlayer.getVideoView());
            // notify UI update
            EventBus.getDefault().post(new VideoViewReadyEvent());
        } catch (Exception e) {
            ExceptionUtil.logBug(TAG, "[Bug]createAndAddVideoViewToContainer failed, mIsReleased: %b, error: %s", mIsReleased, e);
        }

        LogUtil.info(TAG, "createAndAddVideoViewToContainer end");
    }

    private void addVideoViewToContainer(View videoView) {
        LogUtil.info(TAG, "try to addVideoViewToContainer called with: videoView = [" + videoView + "], this: %s", this);
        // no need to remove and add the same video view
        if (videoView == null || videoView == mVideoView) {
            LogUtil.debug(TAG, "addVideoViewToContainer ignored, same video view, videoView: %s, mVideoView: %s, currentLiveInfo: %s", videoView, mVideoView, mVideoId);
            return;
        }

        // Only one player view is kept in the container: the previous one is removed before the
        // new one is added to fill the container.
        if (mVideoView != null) {
            LogUtil.info(TAG, "addVideoViewToContainer, remove pre video view");
            mVideoContainer.removeView(mVideoView);
        }

        mVideoContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoView = videoView;

        LogUtil.info(TAG, "----addVideoViewToContainer success, video view count: %d, videoId: %s, this: %s, videoView: %s", mVideoContainer.getChildCount(), mVideoId, this, videoView);
    }

    private void setVideoQualityInner(VideoQuality videoQuality) {
        LogUtil.info(TAG, "setVideoQualityInner called with: quality = [" + videoQuality + "]");
        // A null quality is reported as a bug and leaves the player's quality unchanged.
        if (videoQuality != null) {
            mLivePlayer.setVideoQuality(videoQuality.getQualityValue());
        } else {
            ExceptionUtil.logBug(TAG, "setVideoQualityInner, video quality is null");
        }
    }

    private boolean tryToStartVideo(Set<LiveInfo> addedLiveInfos) {
        // Returns true only when there were infos to add, letting callers log the start; the
        // VideoId is updated first so it holds the infos the player is about to get.
        if (!CommonUtils.isEmpty(addedLiveInfos)) {
            LogUtil.info(TAG, "===found live info to start video, addedLiveInfos = [" + addedLiveInfos + "]");
            // update videoID to add new live info
            mVideoId.addLiveInfos(addedLiveInfos);
            innerStartVideo(addedLiveInfos);
            return true;
        } else {
            LogUtil.info(TAG, "tryToStartVideo called with empty live info, do nothing");
            return false;
        }
    }

    private void setHasStarted(boolean hasStarted) {
        LogUtil.info(TAG, "setHasStarted called with: hasStarted = [" + hasStarted + "]");
        mHasStarted = hasStarted;
    }
}
