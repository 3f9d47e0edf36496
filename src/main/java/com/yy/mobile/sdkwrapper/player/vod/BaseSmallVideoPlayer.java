/*
 * Wraps a video-on-demand SDK instance in a black relative layout that holds a YYVideoView. It
 * turns play, seek, pause and release calls into SDK calls, and turns SDK events into
 * PlayerCallback calls. The constructor inflates the layout, creates the SDK instance, registers
 * mYYHandler on the main looper and mutes the SDK. A stream-arrive event stores the group and
 * stream ids, and a later PLAYING state builds a render view of the chosen type and links it to
 * those ids; ENDED, stream arrival and release unlink them again. mPlayerPlayInfo holds the
 * current url that play, seek, pause, stop and retry all hand to the SDK, and mIsVideoReleased
 * blocks innerPlay and stopPlayer until restart clears it.
 */
package com.yy.mobile.sdkwrapper.player.vod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.medialib.video.MediaEvents;
import com.yy.IMediaVideo;
import com.yy.MediaVideoFactory;
import com.yy.mobile.YYHandler;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout;
import com.yy.mobile.sdkwrapper.R;
import com.yy.mobile.sdkwrapper.player.vod.constants.DecodeType;
import com.yy.mobile.sdkwrapper.player.vod.constants.ErrorCode;
import com.yy.mobile.sdkwrapper.player.vod.constants.State;
import com.yy.mobile.sdkwrapper.player.vod.constants.ViewType;
import com.yy.mobile.sdkwrapper.yylive.media.ui.YYVideoView;
import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.NetworkUtil;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.valid.ValidationUtil;
import com.yy.videoplayer.videoview.YSpVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 一般的一个小视频类的播放器，既一般在小窗口下播放视频，基于YYRelativeLayout
 */
public class BaseSmallVideoPlayer extends YYRelativeLayout implements VideoPlayer {

    private static final String TAG = "BaseSmallVideoPlayer";

    /**
     * Container inflated from base_small_video_view. Render views are created inside it on PLAYING
     * and removed by releaseStream. It is public, so outside code can reach it directly.
     */
    public YYVideoView mPlayer;

    protected IMediaVideo mIMediaVideo;//vod SDK

    private PlayerCallback mPlayerCallback;

    /**
     * Upper bound for mRetryPlayTimes in retryPlay. With the default 2, the first two consecutive
     * errors replay and the third resets the counter to 0 without replaying.
     */
    private int retryTime = 2;
    /**是否强制重播，innerPlay方法结束时会设置为false*/
    private boolean mForceReplay;
    /**是否rrelease了*/
    private boolean mIsVideoReleased = true;
    /**记录播放时候的view类型，根据类型来调用对应的视图类以来播放*/
    @ViewType  private int mViewType = ViewType.DEFAULT;
    /**记录正在播放的信息具体，包括url等*/
    private PlayInfo mPlayerPlayInfo;
    /**是否已被停止播放*/
    private boolean mPlayStopped;
    /**
     * Set by pausePlayer(boolean) and resumeOrPause(boolean) and cleared by resumePlayer(boolean).
     * The plain pause and resume calls leave it unchanged.
     */
    private boolean mIsUserPause = false;
    public boolean isUserPause() {
        return mIsUserPause;
    }
    /**播放器状态*/
    @State public int mPlayStatus;

    /**
     * Counts across errors until retryPlay resets it to 0, either at the retryTime limit or when
     * the network is unavailable.
     */
    public int mRetryPlayTimes;//当前重播次数，每次调用retry方法会+1

    public BaseSmallVideoPlayer(Context context) {
        this(context, null);
    }
    public BaseSmallVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Every constructor ends here, so each instance has its view, its SDK instance and its handler
     * registration before any other method can be called.
     */
    public BaseSmallVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * initView runs first so that mPlayer and mScaleMode exist before initData registers
     * mYYHandler, whose PLAYING case uses both.
     */
    private void onCreate() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setBackgroundColor(Color.BLACK);
        // Inflating with this as the root attaches the layout's children to this view, so
        // findViewById on the next line can find the video view.
        LayoutInflater.from(getContext()).inflate(R.layout.base_small_video_view, this);
        mPlayer = findViewById(R.id.yy_video_view);
        mPlayer.setKeepScreenOn(true);
        // AspectFit is applied to the container now, and later copied onto each render view built
        // on PLAYING.
        mScaleMode = ConstantsWrapper.ScaleMode.AspectFit;
        mPlayer.setScaleMode(mScaleMode);
    }

    /**
     * Creates one SDK instance per player and clears mIsVideoReleased so innerPlay and stopPlayer
     * work. If the factory returns null, every SDK call in this class is skipped by its null check
     * and nothing plays.
     */
    protected void initData() {
        mIMediaVideo = MediaVideoFactory.getInstance().createMediaVideo();//vod播放SDK
        mPlayerPlayInfo = new PlayInfo();
        mIsVideoReleased = false;
        if (mIMediaVideo != null) {
            mIMediaVideo.addHandler(mYYHandler);
            // Starts muted. releasePlayer unmutes, restart mutes again, and vodMuteLiveAudio can
            // change it at any time.
            mIMediaVideo.setMute(true);
        }
    }

    private void initListener() {
    }

    /**
     * setScaleMode only stores the new value; it reaches the screen when the next PLAYING event
     * builds a render view.
     */
    private ConstantsWrapper.ScaleMode mScaleMode ;
    @Override
    public ConstantsWrapper.ScaleMode getScaleMode() {
        return mScaleMode;
    }
    @Override
    public void setScaleMode(ConstantsWrapper.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    /**
     * Bound to the main looper, so SDK events and every callback they trigger run on the UI
     * thread. msg.what selects the event type, and msg.obj is cast to the matching MediaEvents
     * class without a type check.
     */
    protected YYHandler mYYHandler = new YYHandler(Looper.getMainLooper()) {
        @SuppressWarnings("StatementWithEmptyBody")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: // 播放状态变化
                    MediaEvents.VodStateChangeInfo vodStateChangeInfo = (MediaEvents.VodStateChangeInfo) msg.obj;
                    LogUtil.i(TAG ,"[vodStateChangeInfo] state:%d", vodStateChangeInfo.state);

                    int state = vodStateChangeInfo.state;
                    // Stored before the switch so that isPlaying and the isPlayer* queries reflect
                    // every reported state, including states with no case of their own.
                    mPlayStatus = state;
                    switch (state) {
                        case State.READY: // 准备好
                            break;
                        case State.PLAYING: // 正在播放
                            if (mPlayer != null) {

                                // On each PLAYING event, mPlayer supplies a render view matching
                                // mViewType and mDecodeType. The view gets the stored scale mode
                                // and is handed to the SDK, and the container is linked to the ids
                                // saved by the last stream-arrive event.
                                YSpVideoView videoView = createViewByType();
                                LogUtil.i(TAG, "[PLAYER_PLAYING] videoView instance is "
                                    + videoView.getClass().getName());
                                videoView.setScaleMode(ConstantsWrapper.convertScaleMode(mScaleMode));
                                if (mIMediaVideo != null) {
                                    mIMediaVideo.addView(videoView);
                                }
                                mPlayer.linkToStream(mUserGroupId, mStreamId);
                            } else {
                                LogUtil.w(TAG, "unexcepted result");
                            }
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onVideoPlaying();
                            }
                            break;
                        case State.ENDED: // 播放结束
                            // The render view is unlinked and removed before onPlayEnd fires, so a
                            // later PLAYING event starts from an empty container.
                            releaseStream();
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onPlayEnd();
                            }
                            break;
                        case State.BUFFERING: // 缓冲中
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onBuffering();
                            }
                            break;
                        case State.PAUSED: // 暂停
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onVideoPlayPause();
                            }
                            break;
                        case State.STOPPED: // 停止
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onVideoPlayStop();
                            }
                            break;
                        case State.ERROR: // 出错
                            // This flag makes seekTo and resumePlayer go through restart, and
                            // makes the next stream-start event reapply cachedSeekTime. A
                            // stream-arrive event clears it.
                            isErrorEncountered = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1001: // 缓冲进度
                    MediaEvents.VodBufferingChangeInfo vodBufferingChangeInfo = (MediaEvents.VodBufferingChangeInfo) msg.obj;
                    int percent = vodBufferingChangeInfo.percent;
                    LogUtil.d(TAG, "[vodBufferingChangeInfo] percent:%d", percent);
                    if (mPlayerCallback != null) {
                        // Example: a percent from 0 to 99 reports that loading started, while 100
                        // or any negative value reports that loading finished.
                        if (percent >= 0 && percent < 100) {
                            mPlayerCallback.onVideoLoadStart();
                        } else {
                            mPlayerCallback.onVideoLoadFinished();
                        }
                    }

                    break;
                case 1002: // 总时长
                    MediaEvents.VodTotalTimeInfo vodTotalTimeInfo = (MediaEvents.VodTotalTimeInfo) msg.obj;
                    // Kept for getLength and passed along with the played time on every progress
                    // event.
                    totalTime = vodTotalTimeInfo.totalTime;
                    LogUtil.i(TAG ,"[vodTotalTimeInfo] totalTime:%d", totalTime);
                    if (mPlayerCallback != null) {
                        mPlayerCallback.onTotalTime(totalTime);
                    }
                    break;
                case 1003: // 已播放时长
                    MediaEvents.VodPlayedTimeInfo vodPlayedTimeInfo = (MediaEvents.VodPlayedTimeInfo) msg.obj;
                    playedTime = vodPlayedTimeInfo.playedTime;
                    LogUtil.d(TAG ,"[vodPlayedTimeInfo] playedTime:%d", playedTime);
                    if (mPlayerCallback != null) {
                        // Passes the last known total, which stays 0 until a total-time event has
                        // arrived.
                        mPlayerCallback.onProgressUpdate(totalTime, playedTime);
                    }
                    break;
                case 1004: // 缓存时长
                    MediaEvents.VodCacheTimeInfo vodCacheTimeInfo = (MediaEvents.VodCacheTimeInfo) msg.obj;
                    cacheTime = vodCacheTimeInfo.cacheTime;
                    LogUtil.d(TAG ,"[vodCacheTimeInfo] cacheTime:%d", cacheTime);
                    if (mPlayerCallback != null) {
                        mPlayerCallback.onCacheUpdate(cacheTime);
                    }
                    break;
                case 1005: // 视频尺寸
                    MediaEvents.VodVideoSizeInfo videoSizeInfo = (MediaEvents.VodVideoSizeInfo) msg.obj;
                    float height = videoSizeInfo.height;
                    float width = videoSizeInfo.width;
                    // Height over width in float arithmetic: 1280 by 720 gives about 1.78, and a
                    // width of 0 yields Infinity or NaN rather than throwing.
                    videoRation = height / width;
                    LogUtil.i(TAG ,"[vodVideoSizeInfo] height:%f, width=%f", height, width);
                    if (mPlayerCallback != null) {
                        // The callback takes width first, which is the reverse of the log order
                        // above.
                        mPlayerCallback.onPlayVideoSize(width, height);
                    }
                    break;
                case 1006: // 视频流信息
                    MediaEvents.VodVideoStreamInfo vodVideoStreamInfo = (MediaEvents.VodVideoStreamInfo) msg.obj;
                    long userGroupId = vodVideoStreamInfo.userGroupId;
                    long streamId = vodVideoStreamInfo.streamId;
                    String vodVideoStreamInfoUrl = vodVideoStreamInfo.url;
                    int status = vodVideoStreamInfo.status;
                    LogUtil.i(TAG, "[vodVideoStreamInfo] vodVideoStreamInfoUrl=" + vodVideoStreamInfoUrl);
                    switch (status) {
                        // The old render view is unlinked with the previous ids before the new ids
                        // are saved, because releaseStream reads mUserGroupId and mStreamId. A
                        // later PLAYING event then links the new ids.
                        case 3: // 流到达
                            LogUtil.i(TAG, "vodVideoStreamInfo, status = Arrive");

                            isErrorEncountered = false;
                            releaseStream();

                            if (mUserGroupId != userGroupId) {
                                mUserGroupId = userGroupId;
                            }
                            if (mStreamId != streamId) {
                                mStreamId = streamId;
                            }
                            if (mPlayerCallback != null) {
                                mPlayerCallback.onVideoPlayStart();
                            }
                            break;
                        case 1: // 流开始
                            LogUtil.i(TAG, "vodVideoStreamInfo, status = Start");

                            // After an error, playback resumes at the position that seekTo cached.
                            // A value of -1 means nothing is cached, and the check skips the seek.
                            if (isErrorEncountered) {
                                if (mPlayerPlayInfo != null && cachedSeekTime >= 0 && null != mIMediaVideo) {
                                    mIMediaVideo.seek(mPlayerPlayInfo.url, cachedSeekTime);
                                }
                            }
                            break;
                        case 2: // 流停止
                            LogUtil.i(TAG, "vodVideoStreamInfo, status = Stop");
                            break;
                        default:
                            break;
                    }
                    break;
                case 1007: // 播放错误
                    MediaEvents.VodErrorInfo vodErrorInfo = (MediaEvents.VodErrorInfo) msg.obj;
                    int errorCode = vodErrorInfo.errorCode;
                    int statusCode = vodErrorInfo.statusCode;
                    LogUtil.i(TAG ,"[vodErrorInfo] errorCode:%d, statusCode=%d", errorCode, statusCode);
                    // The retry runs before the callback receives the error code, so a replay may
                    // already have been requested when onError fires.
                    handleOnError();
                    if (mPlayerCallback != null) {
                        mPlayerCallback.onError(errorCode);
                    }
                    break;
                case 138: // 硬解出错
                    MediaEvents.HardwareDecodeErrorInfo hardwareDecodeErrorInfo = (MediaEvents.HardwareDecodeErrorInfo) msg.obj;
                    LogUtil.i(TAG, "[onHardwareDecodeErrorInfo] errorType="
                        + hardwareDecodeErrorInfo.errorType);

                    // 硬解(1)出错时切换为软解(0)，并从当前位置继续播放
                    if (getDecodeType() == DecodeType.HARDWARE) {
                        setDecodeType(DecodeType.SOFTWARE);
                        LogUtil.i(TAG, "[onHardwareDecodeErrorInfo] switch DecodeType to SoftType");

                        // The position is the last played time the SDK reported. The new decode
                        // type reaches the next playUrl config and the next render view built on
                        // PLAYING.
                        long currentTime = getTime();
                        if (null != mIMediaVideo) {
                            mIMediaVideo.seek(mPlayerPlayInfo.url, currentTime);
                        }
                    }
                    break;
            }
        }
    };

    public int getRetryTime() {
        return retryTime;
    }

    /**最大重播次数*/
    public void setRetryTime(int retryTime) {
        // A value of 0 disables replay, because the first error then resets the counter instead of
        // calling innerPlay.
        this.retryTime = retryTime;
    }

    /**
     * Same value as getCurrentPosition: the last played time from the SDK, or 0 before any report.
     */
    public long getTime() {
        return playedTime;
    }

    /**
     * Last values from the SDK time events. They keep their values across plays until new events
     * overwrite them.
     */
    private int totalTime;
    private int playedTime;
    private int cacheTime;
    /**
     * Ids from the last stream-arrive event. The PLAYING case links them and releaseStream unlinks
     * them.
     */
    long mUserGroupId;
    long mStreamId;
    private float videoRation;
    boolean isErrorEncountered;

    /**
     * 注册player的回调，每次在使用本player的时候，记得先注册监听
     */
    public void setPlayerCallback(PlayerCallback callback) {
        // Holds a single callback, so setting a new one replaces the old. Passing null silences
        // all events, since every call site checks for null.
        mPlayerCallback = callback;
    }

    /////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////播放，暂停，释放,停止等二级列表入口///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public VideoPlayer play(String url) {
        // Stores the url and plays it at once, bypassing innerPlay's released check, validation
        // and same-url handling.
        mPlayerPlayInfo.url = url;
        playUrl(url);
        return this;
    }
    /**
     * @param playInfo 播放信息
     *                 内部逻辑见innerPlay
     */
    @Override
    public VideoPlayer play(PlayInfo playInfo) {
        if (playInfo == null) {
            LogUtil.i(TAG,"playInfo == null");
            if (mPlayerCallback != null) {
                mPlayerCallback.onError(ErrorCode.PLAY_INFO_NULL);
            }
        } else {
            // Copies the fields instead of keeping the caller's object. The url is left for
            // innerPlay, which compares the old url with the new one before replacing it.
            mPlayerPlayInfo.groupId = playInfo.groupId;
            mPlayerPlayInfo.sourceType = playInfo.sourceType;
            mPlayerPlayInfo.streamId = playInfo.streamId;
            mPlayerPlayInfo.extra1 = playInfo.extra1;
            mPlayerPlayInfo.extra2 = playInfo.extra2;
            innerPlay(playInfo);
            LogUtil.i(TAG,"play playInfo:%s mPlayerPlayInfo: %s", playInfo, mPlayerPlayInfo);
        }
        return this;
    }

    /**
     * 真正实现播放逻辑的地方
     * @param url 视频的url
     */
    protected void playUrl(String url) {
        // 配置解码类型
        setMediaConfig(361, getDecodeType());
        LogUtil.i(TAG,"[playUrl] url:%s,type:%d",url, getDecodeType());//vod
        if (mIMediaVideo != null) {
            mIMediaVideo.playUrl(url);
        }
    }

    /**
     * Unlinks the stored ids, detaches the container's current view from the SDK, then clears the
     * container. It is called on ENDED, on stream arrival and on release, and does nothing when
     * mPlayer is null.
     */
    protected void releaseStream() {
        if (null != mPlayer) {
            mPlayer.unLinkFromStream(mUserGroupId, mStreamId);
            if (mIMediaVideo != null) {
                mIMediaVideo.removeView(mPlayer.getExistingView());
            }
            mPlayer.removeAllVideoViews();
        }
    }

    /**保存跳转的pos，主要用错误之后，恢复的时候调用*/
    long cachedSeekTime = -1;

    /**
     * In the error state it restarts, seeks, and caches the time so that the next stream-start
     * event seeks again. Otherwise the cache is reset to -1. Negative times skip the final seek,
     * so seekTo(-1) with no error only clears the cache.
     */
    @Override
    public VideoPlayer seekTo(long time) {
        if (isErrorEncountered) {
            restart();
            if (null != mIMediaVideo) {//vod SDK
                mIMediaVideo.seek(mPlayerPlayInfo.url, time);
            }
            LogUtil.i(TAG ,"[seekTo] isErrorEncountered");
            cachedSeekTime = time;
        } else {
            cachedSeekTime = -1;
        }
        LogUtil.i(TAG ,"[seekTo] time=" + time);

        if (mPlayerPlayInfo != null && time >= 0 && null != mIMediaVideo) {
            mIMediaVideo.seek(mPlayerPlayInfo.url, time);
        }
        return this;
    }

    @Override
    public long getLength() {
        // The int total is widened to long. It is 0 until the SDK reports a total time.
        return totalTime;
    }

    @Override
    public long getCurrentPosition() {
        return playedTime;
    }

    /**真实现播放逻辑的地方，在play，retry等方法中调用*/
    protected void innerPlay(PlayInfo playInfo) {
        LogUtil.i(TAG,"innerPlay playInfo:%s", playInfo);
        // Once released, nothing plays again until restart; releasePlayer sets this flag and
        // restart clears it before calling play.
        if (mIsVideoReleased) {
            LogUtil.w(TAG,"try to call innerPlay, but play is released");
            return;
        }

        //检查是否能取到url
        if (ValidationUtil.isInvalidPlayInfo(playInfo)) {
            return;
        }

        //url为空无法播放
        if (ValidationUtil.isEmptyUrl(playInfo.url)) {
            return;
        }
        //首次播放
        if (mPlayerPlayInfo.url == null) {
            LogUtil.i(TAG, "innerPlay first play");
            mPlayerPlayInfo.url = playInfo.url;
            playUrl(mPlayerPlayInfo.url);
            return;
        }
        //播放同一个视频
        if (mPlayerPlayInfo.url.equals(playInfo.url)) {
            LogUtil.i(TAG, "innerPlay play the same video mPlayStopped:%b, mForceReplay:%b",
                mPlayStopped, mForceReplay);
            // mPlayStopped is set by stopPlayer and releasePlayer, so the url plays again without
            // another stop.
            if (mPlayStopped) {
                playUrl(mPlayerPlayInfo.url);
            } else if (mForceReplay) {
                // Stopping first ends the current SDK session before the same url starts again.
                stopPlayer();
                playUrl(mPlayerPlayInfo.url);
            } else {
                playLocalVideo();
            }
        } else {//当前url和要播的url不同，停止当前并播放新的
            LogUtil.i(TAG, "innerPlay stop current video and play new video");
            stopPlayer();
            mPlayerPlayInfo.url = playInfo.url;
            playUrl(mPlayerPlayInfo.url);
        }
        mForceReplay = false;
    }

    /**
     * Accepts an existing local file, or any url that starts with http, which includes https.
     * Anything else, such as a path to a deleted file, reports FILE_NOT_EXIST and plays nothing.
     */
    private void playLocalVideo() {
        String url = mPlayerPlayInfo.url;
        if (!FileUtil.exists(url)) {//检测文件是否存在
            if (url == null || !url.startsWith("http")) { //既不是在线URL，并且本地文件也不存在
                LogUtil.i(TAG,"playLocalVideo file not exist");
                if (mPlayerCallback != null) {
                    mPlayerCallback.onError(ErrorCode.FILE_NOT_EXIST);
                }
                return;
            }
        }
        LogUtil.i(TAG,"playLocalVideo play time:%d", playedTime);
        playUrl(url);
    }

    @Override
    public VideoPlayer resumePlayer() {
        LogUtil.i(TAG, "[resumePlayer]");
        // After an error, seekTo restarts the player and seeks to the last played time before the
        // unpause below.
        if (isErrorEncountered) {
            seekTo(playedTime);
        }

        // Unpauses only when the state is not PLAYING, mForceReplay is false and a non-empty url
        // is stored; otherwise the call changes nothing.
        if (mPlayStatus != State.PLAYING && !mForceReplay) {
            if (mPlayerPlayInfo != null && !TextUtils.isEmpty(mPlayerPlayInfo.url)) {
                LogUtil.i(TAG,"resumePlayer");
                if (mIMediaVideo != null) {
                    mIMediaVideo.setPause(mPlayerPlayInfo.url, false);
                }
            }
        }
        return this;
    }

    @Override
    public VideoPlayer pausePlayer() {
        LogUtil.i(TAG, "[pausePlayer]");
        // Pausing happens only in the PLAYING state. During buffering or ready, the call is
        // ignored.
        if (mPlayStatus == State.PLAYING) {
            if (mIMediaVideo != null) {
                mIMediaVideo.setPause(mPlayerPlayInfo.url, true);
            }
        }
        return this;
    }

    @Override
    public VideoPlayer pausePlayer(boolean isUserPause) {
        // The flag is stored before delegating, so it is set even when pausePlayer ignores the
        // call.
        mIsUserPause = isUserPause;
        return pausePlayer();
    }

    @Override
    public VideoPlayer resumePlayer(boolean isUserResume) {
        // A resumed player is not user-paused, whether the user or the app resumes it.
        mIsUserPause = false;
        return resumePlayer();
    }

    /**
     * 播放和暂停切换
     */
    public VideoPlayer resumeOrPause() {
        // Because the test uses isPlaying, a released player always takes the resume branch.
        if (isPlaying()) {
            pausePlayer();
        } else {
            resumePlayer();
        }
        return this;
    }
    @Override
    public VideoPlayer resumeOrPause(boolean isUserResume) {
        // User-paused only when the user's toggle pauses a playing player, not when it resumes.
        mIsUserPause = isUserResume && isPlaying();
        return resumeOrPause();
    }

    @Override
    public boolean isPlaying() {
        // Stricter than isPlayerPlaying. mPlayStatus keeps its last value after release, so
        // isPlayerPlaying can still return true on a released player while this returns false.
        if (mIsVideoReleased) {
            return false;
        }
        if (mPlayer == null) {
            return false;
        }
        if (mPlayStatus != State.PLAYING) {
            return false;
        }
        return true;
    }

    @Override
    public String getPlayingUrl() {
        // Returns the stored url even after stop or release, and null before the first play.
        return mPlayerPlayInfo.url;
    }

    @Override
    public VideoPlayer restart() {
        // Release removes the handler, so it is added back here before play, and the released
        // flag is cleared so innerPlay plays again.
        releasePlayer();
        if (mIMediaVideo != null) {
            mIMediaVideo.addHandler(mYYHandler);
            mIMediaVideo.setMute(true);
        }
        mIsVideoReleased = false;
        // releasePlayer set mPlayStopped, so when the stored url is valid, innerPlay takes the
        // same-url stopped branch and calls playUrl again. Copying the stored info onto itself in
        // play changes nothing.
        play(mPlayerPlayInfo);
        return this;
    }

    @Override
    public void releasePlayer() {
        LogUtil.i(TAG, "releasePlayer");
        if (!mIsVideoReleased) {
            releaseStream();
            if (mIMediaVideo != null) {
                mIMediaVideo.removeHandler(mYYHandler);
                if (mPlayerPlayInfo != null) {
                    mIMediaVideo.stop(mPlayerPlayInfo.url);
                }
            }
            mPlayStopped = true;
            if (mIMediaVideo != null) {
                mIMediaVideo.setMute(false);
            }
            mIsVideoReleased = true;
            LogUtil.i(TAG, "[releasePlayer] stopPlayer");
        }
    }
    /**播放器是否准备好了*/
    @Override
    public boolean isPlayerReady() {
        return mPlayStatus == State.READY;
    }
    /**播放器是否正在缓冲*/
    @Override
    public boolean isPlayerBuffering() {
        return mPlayStatus == State.BUFFERING;
    }
    /**播放器是否正在播放*/
    @Override
    public boolean isPlayerPlaying() {
        return mPlayStatus == State.PLAYING;
    }
    /**播放器是否以播放结束了*/
    @Override
    public boolean isPlayerEnded() {
        return mPlayStatus == State.ENDED;
    }
    /**播放器是否处于暂停状态*/
    @Override
    public boolean isPlayerPause() {
        return mPlayStatus == State.PAUSED;
    }
    /**播放器是否处于停止状态*/
    @Override
    public boolean isPlayerStoped() {
        return mPlayStatus == State.STOPPED;
    }
    /**播放器是否处于错误状态*/
    @Override
    public boolean isPlayerError() {
        return mPlayStatus == State.ERROR;
    }

    @Override
    public VideoPlayer stopPlayer() {
        // A released player reports PLAYER_RELEASED instead of stopping. Otherwise mPlayStopped is
        // marked, so the next innerPlay of the same url plays without stopping again.
        if (mIsVideoReleased) {
            LogUtil.w(TAG,"stopPlayer player is released");
            if (mPlayerCallback != null) {
                mPlayerCallback.onError(ErrorCode.PLAYER_RELEASED);
            }
        } else {
            LogUtil.i(TAG,"stopPlayer");
            mPlayStopped = true;
            if (mPlayerPlayInfo != null) {
                if (mIMediaVideo != null) {
                    mIMediaVideo.stop(mPlayerPlayInfo.url);
                }
            }
        }
        return this;
    }

    /////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////生命周期，比如onStop，onDestroy/////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onStop() {
        // Only logs; the SDK session stays alive until onDestroy or releasePlayer.
        LogUtil.i(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        // After this, innerPlay and stopPlayer refuse to run until restart re-adds the handler and
        // clears the released flag.
        releasePlayer();
    }

    /////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////错误处理部分/////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////

    private void handleOnError() {
        // An empty url reports URL_EMPTY when a callback is set, and a non-empty url goes to
        // retryPlay, so an error never does both.
        LogUtil.i(TAG, "handleOnError");

        //url为空报错
        if (ValidationUtil.isEmptyUrl(mPlayerPlayInfo.url) && mPlayerCallback != null) {
            LogUtil.i(TAG, "handleOnError onError callback");
            mPlayerCallback.onError(ErrorCode.URL_EMPTY);
        }


        if (!ValidationUtil.isEmptyUrl(mPlayerPlayInfo.url)) {
            retryPlay();
        }
    }

    /**根据网络情况，来决定是否要重播视频*/
    private void retryPlay() {
        LogUtil.i(TAG, "retryPlay mRetryPlayTimes:%d", mRetryPlayTimes);
        // When the network is down, the counter resets to 0 without replaying, so the full retry
        // budget is available again for the next error.
        if (!NetworkUtil.isNetworkStrictlyAvailable(getContext())) {
            LogUtil.i(TAG,"retryPlay isNetworkStrictlyAvailable false");
            //连不上网络，失败就不重试了
            mRetryPlayTimes = 0;
            return;
        }

        if (mRetryPlayTimes < getRetryTime()) {
            mRetryPlayTimes++;
            // The stored info carries the same url that just failed, so innerPlay replays it
            // through its same-url branches.
            innerPlay(mPlayerPlayInfo);
        } else {
            //一直失败就不重试了
            mRetryPlayTimes = 0;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////视图处理///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////


    @Override
    public VideoPlayer setPlayerViewType(@ViewType int viewType) {
        // Read by createViewByType on the next PLAYING event. A view that is already showing is
        // not replaced.
        mViewType = viewType;
        return this;
    }

    @Override
    public int getPlayerViewType() {
        return mViewType;
    }

    private YSpVideoView createViewByType() {
        // TEXTURE_VIEW and SURFACE_VIEW each ask for a preferred view kind, and any other value,
        // including DEFAULT, uses the plain playback view. Each call passes the current decode
        // type so the view suits the decoder.
        switch (getPlayerViewType()) {
            case ViewType.TEXTURE_VIEW:
                return mPlayer.clearAndCreateNewViewPreferTextureView(getDecodeType());
            case ViewType.SURFACE_VIEW:
                return mPlayer.clearAndCreateNewViewPreferSurfaceView(getDecodeType());
            default:
                return mPlayer.clearAndCreateView4Playback(getDecodeType());
        }
    }

    /**
     * 设置imediaVideo的参数，主要是解码类型的设置，在获取view之前需要先设置
     */
    private void setMediaConfig(int appId, Map<Integer, Integer> config) {
        // Only debug builds build the log text, which lists each entry as a "(key, value)," pair.
        if (AppEnvironment.getInstance().isDebug()) {
            String tag = "setMediaConfig : appId = " + appId + " config is :";
            for (Map.Entry<Integer, Integer> entry : config.entrySet()) {
                tag += "(" + entry.getKey() + ", " + entry.getValue() + "),";
            }
            LogUtil.i(TAG,tag);
        }
        if (mIMediaVideo != null) {
            mIMediaVideo.setMediaConfig(appId, config);
        }
    }

    /**
     * Wraps a single key and value into a new map and sends it with appId 0.
     */
    private void setMediaConfig(int key, int value) {
        LogUtil.i(TAG,"setMediaConfig " + key + ":" + value);
        Map<Integer, Integer> config = new HashMap<>();
        config.put(key, value);
        setMediaConfig(0, config);
    }

    /**
     * Starts as HARDWARE, switches to SOFTWARE after a hardware decode error, and is read by
     * playUrl and createViewByType.
     */
    @DecodeType private int mDecodeType = DecodeType.HARDWARE;
    @Override public void setDecodeType(@DecodeType int decodeType) {
        mDecodeType = decodeType;
    }
    @Override public int getDecodeType() {
        return mDecodeType;
    }
    @Override
    public void vodMuteLiveAudio(boolean isMuteLiveAudio){
        if (null != mIMediaVideo) {
            // Overrides the mute that initData and restart set, until the next release or restart
            // changes it again.
            mIMediaVideo.setMute(isMuteLiveAudio);
        }
    }
    @Override
    public boolean takeSnapshot(String path) {
        // Returns false when there is no container or no screenshot; otherwise it returns whatever
        // ImageSaver.save reports.
        if (mPlayer != null) {
            Bitmap bitmap = mPlayer.getVideoScreenshot();
            if (bitmap != null) {
                return ImageSaver.save(bitmap, path);
            }
        }
        return false;
    }
    @Override
    public PlayInfo getPlayerPlayInfo() {
        // Returns the internal object itself, so changing its url changes what innerPlay compares
        // on the next play.
        return mPlayerPlayInfo;
    }
}
