/*
 * Decides which video quality, source and local line the audience players should use, and carries
 * out switches between them. Data comes in through three paths: live-info changes re-read the
 * available qualities, the channel entering JOINING resets the defaults, and player stream-line
 * reports rebuild the source-to-line-to-quality map, the global-line lookup and the current line.
 * The switch methods turn a global line into a (source, local line) pair through mGlobalLine and
 * call switchQuality on every player. They change the stored selection only when every player
 * returns 0. Line state lives in StreamLineManager, and line-broken checks are handed to
 * CurLineBrokenDetector.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import android.support.annotation.Nullable;
import android.util.Pair;
import android.util.SparseArray;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityOpState;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityListenerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityOpStateManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.line.LineManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.liveinfo.LiveInfoChangeListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityOpStateListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.VideoQualityManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelState;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ListUtils;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.QualityMapConverter;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.QualityDataSource;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.mobile.util.exception.ExceptionUtil;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.CollectionUtils;
import com.yy.mobile.util.NetworkUtil;
import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One shared instance, made on the first getInstance call, receives channel-state changes,
 * live-info changes, player stream-line reports and line-broken reports.
 */
public class AudienceVideoQualityManager implements VideoQualityManager, QualityDataSource, CurLineBrokenDetector.LineBrokenListener,
        ILivePlayer.VideoQualityHandler {

    private static final String TAG = "AudienceVideoQualityManagerImpl";

    /**
     * 观众端当前选中的质量, 可能是用户手动选择, 也可能是内部做的切换
     */
    @Nullable
    private VideoQuality mSelectedQuality = VideoQuality.HIGH;
    /**
     * 记录用户的选择, 以用户最后一次选择为准
     */
    @Nullable
    private VideoQuality mUserSelectedQuality;

    /**
     * Source number of the stream being played. It is reset to 0 on entering a channel, taken from
     * the main player during a stream-line sync, and set after a successful switch. Together with
     * the local line it forms the global line number.
     */
    private int mCurrentSource;
    /**
     * 当前可用的清晰度列表
     */
    private List<VideoQuality> videoQualities = null;
    /**
     * Source to local line to qualities, taken from the last onLiveStreamLineInfo; null before the
     * first report and again after clearLineCache, in which case line switches are refused.
     */
    private Map<Integer, Map<Integer, List<VideoQuality>>> mSourceLineQualities = null;


    /**
     * Last operation state reported by the switch methods; the constructor sets it to INIT.
     */
    private QualityOpState opState = null;

    /**
     * key=全部的线路, value: 第一个=所属的source，第二个=source中的localLine
     */
    private SparseArray<Pair<Integer, Integer>> mGlobalLine = new SparseArray<>();

    /**
     * 线路状态维护
     */
    private CurLineBrokenDetector lineBrokenDetector = new CurLineBrokenDetector(this);
    /**
     * 流切换维护
     */
    private StreamLineManager streamLineManager = StreamLineManager.getInstance();

    /**
     * Registers itself for channel-state changes and registers a live-info listener whose three
     * callbacks all re-sync the available quality list. This runs once, when InstanceHolder is
     * first loaded.
     */
    private AudienceVideoQualityManager() {
        FlowChannelManager.getInstance().addListener(this);
        LiveInfoManager.getInstance().addLiveInfoChangeListener(new LiveInfoChangeListener() {

            @Override
            public void onAddLiveInfos(List<LiveInfo> liveInfos) {
                syncVideoQualitiesData();
            }

            @Override
            public void onRemoveLiveInfos(List<LiveInfo> liveInfos) {
                syncVideoQualitiesData();
            }

            @Override
            public void onUpdateLiveInfos(List<LiveInfo> fromInfos, List<LiveInfo> toInfos) {
                syncVideoQualitiesData();
            }

        }, true);
        // Set after the listeners are registered, so it is INIT before any switch can run.
        opState = QualityOpState.INIT;
    }

    /**
     * 进入频道过程设置默认的清晰度
     */
    private void initQualityOnEnterChannel() {
        // The user choice is set first so that mSelectedQuality copies the already
        // placeholder-resolved value. getInitDefaultVideoQuality never returns null, so both
        // fields end up set.
        updateUserSelectQuality(getInitDefaultVideoQuality());
        updateSelectedQuality(mUserSelectedQuality);
        // A new channel starts from source 0 and the default stream line until the players report
        // otherwise.
        mCurrentSource = 0;
        streamLineManager.initDefaultStreamLine();
        LogUtil.info(TAG, "initEnterChannelDefQuality called, mSelectedQuality: %s, mUserSelectedQuality: %s",
                mSelectedQuality, mUserSelectedQuality);
    }

    /**
     * Preference order: the user's choice if it is available now; else mSelectedQuality if it is
     * available; else the lowest-level available quality. With an empty list,
     * findAvailableResolution returns null, updateSelectedQuality refuses null, and the old
     * unavailable mSelectedQuality is returned unchanged.
     */
    public @Nullable
    VideoQuality getVideoQualityToPlay() {
        List<VideoQuality> availableQualities = getAvailableVideoQualities();
        if (mUserSelectedQuality != null && availableQualities.contains(mUserSelectedQuality)) {
            LogUtil.info(TAG, "getVideoQualityToPlay called, return user selected quality: %s", mUserSelectedQuality);
            // The values are stored again so that a placeholder user choice is swapped for the
            // matching entry of the current list.
            updateSelectedQuality(mUserSelectedQuality);
            updateUserSelectQuality(mUserSelectedQuality);
            return mUserSelectedQuality;
        }
        if (mSelectedQuality != null && !availableQualities.contains(mSelectedQuality)) {
            LogUtil.info(TAG, "getVideoQualityToPlay called, def quality: %s is not available qualities: %s",
                    mSelectedQuality, availableQualities);
            //清晰度切到可用的清晰度
            updateSelectedQuality(findAvailableResolution(mSelectedQuality));
        }
        if (mSelectedQuality == null) {
            ExceptionUtil.report(TAG, "[Bug]getVideoQualityToPlay, quality " + mSelectedQuality + " not found");
        }

        return mSelectedQuality;
    }

    /**
     * Source set by the last channel entry, sync or successful switch; it is not looked up again
     * here.
     */
    public int getVideoSourceToPlay() {
        LogUtil.info(TAG, "getVideoSourceToPlay called: %d", mCurrentSource);
        return mCurrentSource;
    }

    /**
     * This is the local line within the current source, not the global number; getCurrentVideoLine
     * converts it.
     */
    public int getVideoLineToPlay() {
        return streamLineManager.getStreamLineToPlay();
    }

    /**
     * 目标清晰度可用时直接返回, 否则返回可用清晰度中等级最低的一个
     *
     * @param targetQuality
     */

    private @Nullable
    VideoQuality findAvailableResolution(@Nullable VideoQuality targetQuality) {
        // Null in gives null out, and callers that store the result ignore null.
        if (targetQuality == null) {
            LogUtil.error(TAG, "findAvailableResolution: target resolution is null, return null");
            return null;
        }
        VideoQuality defaultResolution = null;
        List<VideoQuality> availableQualities = getAvailableVideoQualities();
        if (availableQualities.contains(targetQuality)) {
            defaultResolution = targetQuality;
        } else {
            // Keeps the first quality with a strictly smaller level, so on ties the earlier one in
            // list order wins. Because the list comes from a HashSet, that order is not fixed. An
            // empty list leaves the result null.
            int min = Integer.MAX_VALUE;
            for (VideoQuality quality : availableQualities) {
                if (quality.getLevel() < min) {
                    defaultResolution = quality;
                    min = quality.getLevel();
                }
            }
        }
        LogUtil.info(TAG, "findAvailableResolution, target: %s, selected: %s, available: %s"
                , targetQuality, defaultResolution, availableQualities);
        return defaultResolution;
    }

    @Override
    public void switchVideoLineAndQuality(VideoQuality quality, int globalLine) {
        if (CollectionUtils.isEmptyMap(mSourceLineQualities)) {
            LogUtil.error(TAG, "switchVideoLineAndQuality error, empty mSourceLineQualities:%s", mSourceLineQualities);
            return;
        }
        Pair<Integer, Integer> pair = mGlobalLine.get(globalLine);
        if (pair == null || mSourceLineQualities.get(pair.first) == null) {
            LogUtil.error(TAG, "found source and localLine failed, globalLineNum=%d, mGlobalLine=%s", globalLine, mGlobalLine);
            return;
        }
        if (mSourceLineQualities != null &&
                !mSourceLineQualities.get(pair.first).get(pair.second).contains(quality)) {
            LogUtil.error(TAG,
                    "switchVideoLineAndQuality error, not found quality:%s in mSourceLineQualities:%s",
                    quality, mSourceLineQualities);
            return;
        }

        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        LogUtil.info(TAG, "switchVideoQuality called with: quality = [" + quality + "], "
                + "available qualities: %s, players size: %d", getAvailableVideoQualities(), CollectionUtils.sizeOf(players));
        // Listeners see the move to SWITCHING, but the opState field is not set to SWITCHING.
        // lastState therefore keeps the pre-switch state, and the final notice reports a move from
        // that state to the result.
        VideoQualityNotifyCenter.getInstance().notifyQualityOpStateChanged(opState, QualityOpState.SWITCHING);
        QualityOpState lastState = opState;
        // If there are no players, the loop does not run and the switch counts as a success.
        boolean needRestoreQuality = false;
        for (AudiencePlayer player : players) {
            // Arguments are gear info, local line and source, in that order, taken from the
            // decoded pair.
            int result = player.switchQuality(quality.toGearInfo(),
                    pair.second, pair.first);
            if (result != 0) {
                needRestoreQuality = true;
                LogUtil.error(TAG, "switchVideoQuality failed, player: %s", player);
            }
        }
        // On success, the user choice, selected quality, line and source all move together. On
        // failure, none of them change, even if some players did switch.
        if (!needRestoreQuality) {
            updateUserSelectQuality(quality);
            updateSelectedQuality(quality);
            // Clears StreamLineManager's ignore state, which syncCurStreamLine checks before it
            // accepts a reported line.
            streamLineManager.resetIgnore();
            updateLine(pair.second);
            mCurrentSource = pair.first;
            opState = QualityOpState.SWITCH_SUCCESS;
        } else {
            opState = QualityOpState.SWITCH_FAILED;
        }
        VideoQualityNotifyCenter.getInstance().notifyQualityOpStateChanged(lastState, opState);
    }

    @Override
    @Deprecated
    public void switchVideoQuality(VideoQuality quality) {
        ExceptionUtil.report(TAG, "deprecated switchVideoQuality");
        List<VideoQuality> availableQualities = getAvailableVideoQualities();
        if (!availableQualities.contains(quality)) {
            LogUtil.error(TAG, "switchVideoQuality, quality not found, available qualities: %s, selected quality: %s",
                    availableQualities, quality);
            return;
        }

        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        LogUtil.info(TAG, "switchVideoQuality called with: quality = [" + quality + "], "
                + "available qualities: %s, players size: %d", availableQualities, CollectionUtils.sizeOf(players));
        VideoQualityNotifyCenter.getInstance().notifyQualityOpStateChanged(opState, QualityOpState.SWITCHING);
        QualityOpState lastState = opState;
        boolean needRestoreQuality = false;
        // The line is read once, so every player gets the same local line even if it changes
        // during the loop.
        int lineToPlay = getVideoLineToPlay();
        for (AudiencePlayer player : players) {
            int result = player.switchQuality(quality.toGearInfo(),
                    lineToPlay, mCurrentSource);
            if (result != 0) {
                needRestoreQuality = true;
                LogUtil.error(TAG, "switchVideoQuality failed, player: %s", player);
            }
        }
        if (!needRestoreQuality) {
            updateSelectedQuality(quality);
            opState = QualityOpState.SWITCH_SUCCESS;
        } else {
            opState = QualityOpState.SWITCH_FAILED;
        }
        VideoQualityNotifyCenter.getInstance().notifyQualityOpStateChanged(lastState, opState);

    }

    @Override
    public @Nullable
    VideoQuality getSelectedVideoQuality() {
        LogUtil.info(TAG, "getSelectedVideoQuality called, selected quality: %s", mSelectedQuality);
        return mSelectedQuality;
    }

    @Override
    public List<VideoQuality> getAvailableVideoQualities() {
        List<LiveInfo> allLiveInfos = LiveInfoHolder.getInstance().getLiveInfos();
        Set<VideoQuality> videoQualities = new HashSet<>();
        for (LiveInfo liveInfo : allLiveInfos) {
            if (liveInfo.hasVideo()) {
                List<VideoQuality> videoQuality = VideoQuality.fromGearInfos(liveInfo.getVideoQuality());
                if (CollectionUtils.isEmpty(videoQuality)) {
                    ExceptionUtil.report(TAG, "[Bug]getAvailableVideoQualities, live info has empty video quality");
                    continue;
                }

                videoQualities.addAll(videoQuality);
            }
        }

        List<VideoQuality> finalQualities = new ArrayList<>(videoQualities);
        if (finalQualities.size() == 0) {
            LogUtil.error(TAG, "getAvailableVideoQualities empty, liveInfos: %s", allLiveInfos);
        }
        LogUtil.info(TAG, "getAvailableVideoQualities: %s", finalQualities);
        return finalQualities;
    }

    private VideoQuality getInitDefaultVideoQuality() {
        // Any phoneType other than 2 gets STANDARD. Type 2 gets HIGH whatever the network, because
        // isWifi is only logged.
        int phoneType = AppEnvironment.getInstance().phoneType;

        if (phoneType != 2) { //非高端机
            LogUtil.info(TAG, "getInitDefaultVideoQuality: device is low phone type, use standard");
            return VideoQuality.STANDARD;
        }
        //高端机
        VideoQuality initQuality = VideoQuality.HIGH;
        boolean isWifi = NetworkUtil.isWifi(AppEnvironment.getInstance().getAppContext());
        LogUtil.info(TAG, "getInitDefaultVideoQuality called, initQuality: %s, phoneType: %d, isWifi: %b",
                initQuality, phoneType, isWifi);
        return initQuality;
    }

    private void syncVideoQualitiesData() {
        // Compares the fresh list with the last published one. Only on a change does it rebuild
        // the global-line lookup and notify listeners, so repeated live-info callbacks with the
        // same qualities stay silent.
        List<VideoQuality> availableQualities = getAvailableVideoQualities();
        boolean isSame = ListUtils.areAllItemsTheSame(availableQualities, videoQualities);
        LogUtil.info(TAG, "syncVideoQualitiesData: old: %s, new: %s, areAllItemsTheSame: %b", videoQualities,
                availableQualities, isSame);
        if (!isSame) {
            videoQualities = availableQualities;
            syncGlobalLine();
            notifyVideoQualitiesChange();
        }
    }

    /**
     * 通知清晰度发生变化
     */
    private void notifyVideoQualitiesChange() {
        LogUtil.info(TAG, "notifyVideoQualitiesChange: %s", videoQualities);
        // Sends the available list, not the selected quality.
        VideoQualityNotifyCenter.getInstance().notifyAvaliableVideoQualities(videoQualities);
    }

    /**
     * 更新流信息
     */
    private void syncLiveStreamLineInfo(
            Map<Integer, Map<Integer, List<VideoQuality>>> sourceLineQualities) {
        // The given map is stored as it is; clearLineCache later clears this same map.
        mSourceLineQualities = sourceLineQualities;
        LogUtil.info(TAG, "syncLiveStreamLineInfo: mSourceLineQualities=" + mSourceLineQualities);
        // 同步到线路管理器
        syncGlobalLine();
        // The global-line view is built from the new data and given both to the broken-line
        // detector and to the listeners, so both use the same numbering.
        Map<Integer, List<VideoQuality>> lineQualities = genGlobalLineQualitiesMap(
                mSourceLineQualities);
        lineBrokenDetector.updateStreamLineInfo(lineQualities);
        VideoQualityNotifyCenter.getInstance().notifyStreamLineInfo(lineQualities);

        List<AudiencePlayer> players =
                PlayerManager.getInstance().getPlayers();
        for (AudiencePlayer player : players) {
            // The main player is a mix stream with micNo -1 or a non-mix stream with micNo 0. Only
            // the first such player is used, and its source, current line and gear become the
            // current state.
            if ((player.getLiveInfo().isMix
                    && player.getLiveInfo().micNo == -1)
                    || (!player.getLiveInfo().isMix
                    && player.getLiveInfo().micNo == 0)) {
                mCurrentSource = player.getLiveInfo().source;
                int curLocalLine = player.getCurrentLine();
                updateSelectedQuality(VideoQuality.fromGearInfo(player.getCurrentGearInfo()));
                LogUtil.info(TAG, "syncLiveStreamLineInfo, mCurSource=%d, mCurrentLocalLine=%d, mSelectedQuality=%s",
                        mCurrentSource, curLocalLine, mSelectedQuality);
                // syncCurStreamLine may return early when StreamLineManager says to ignore
                // updates, but the source and selected quality have already been set above.
                syncCurStreamLine(mCurrentSource, curLocalLine, mSelectedQuality);
                break;
            }
        }
    }

    /**
     * Maps a source and local line to a single line number: each source takes 8 global lines,
     * source s starting at s*8. For example, source 2, local line 3 gives 19.
     */
    private int toGlobalLineNum(int source, int localLine) {
        // 每个source占8条全局线路
        return source * 8 + localLine;
    }

    /**
     * 获取当前展示全部清晰度与线路列表
     */
    private Map<Integer, List<VideoQuality>> genGlobalLineQualitiesMap(
            Map<Integer, Map<Integer, List<VideoQuality>>> sourceLineQualities) {
        LogUtil.info(TAG, "[genGlobalLineQualitiesMap] sourceLinesQualities: "
                + sourceLineQualities);
        // Empty or null input gives an immutable empty map.
        if (CollectionUtils.isEmptyMap(sourceLineQualities)) {
            return Collections.emptyMap();
        }
        Map<Integer, List<VideoQuality>> map = new HashMap<>();
        Integer[] sources = sourceLineQualities.keySet().toArray(new Integer[0]);
        if (sources.length == 1) {
            fillLineQualities(sourceLineQualities, sources[0],
                    4, map);
        } else {
            Arrays.sort(sources);
            for (int source : sources) {
                fillLineQualities(sourceLineQualities, source,
                        3, map);
            }
        }
        LogUtil.info(TAG, "[genGlobalLineQualitiesMap] biz lineQualities: %s", map);
        return map;
    }

    private void fillLineQualities(Map<Integer, Map<Integer, List<VideoQuality>>> sourceLines,
                                   Integer key, int maximum, Map<Integer, List<VideoQuality>> finalResults) {
        // The key must exist in sourceLines; callers pass keys taken from its keySet.
        Map<Integer, List<VideoQuality>> lineQualities = sourceLines.get(key);
        Integer[] localLines = lineQualities.keySet().toArray(new Integer[0]);
        // Sorting first makes the cap keep the lowest-numbered local lines. The quality lists are
        // put in as they are, without copying.
        Arrays.sort(localLines);
        for (int i = 0; i < localLines.length; i++) {
            if (i >= maximum) {
                break;
            }
            finalResults.put(toGlobalLineNum(key, localLines[i]),
                    lineQualities.get(localLines[i]));
        }
    }

    /**
     * 同步当前清晰度的线路
     */
    private void syncCurStreamLine(int curSource, Integer curLineNum,
                                   @Nullable VideoQuality videoQuality) {
        // When StreamLineManager asks to ignore updates, nothing here changes: not the source,
        // line, quality or lookup.
        if (streamLineManager.shouldIgnoreUpdate()) {
            LogUtil.error(TAG, "ignore sync stream line");
            return;
        }
        LogUtil.info(TAG, "syncCurStreamLine: curSource=%d, curLine=%d, videoQuality=%s",
                curSource, curLineNum, videoQuality);
        mCurrentSource = curSource;
        updateLine(curLineNum);
        // A null quality is refused by updateSelectedQuality, so the previous selection stays and
        // the notices below are skipped.
        updateSelectedQuality(videoQuality);
        syncGlobalLine();
        //更新当前清晰度质量
        if (videoQuality != null) {
            // Listeners and the detector both receive the global number, source times 8 plus the
            // local line.
            VideoQualityNotifyCenter.getInstance().notifyCurStreamLine(
                    toGlobalLineNum(mCurrentSource, curLineNum),
                    videoQuality);
            lineBrokenDetector.onUpdateCurStreamLine(toGlobalLineNum(mCurrentSource, curLineNum));
        }
    }

    private void syncGlobalLine() {
        // The lookup is built from the players' own source-line maps, not from
        // mSourceLineQualities. It is built in a new array and assigned at the end, so lines that
        // players no longer report disappear. When two players report the same pair, the later one
        // overwrites the earlier.
        SparseArray<Pair<Integer, Integer>> globalLine = new SparseArray<>();
        List<AudiencePlayer> players =
                PlayerManager.getInstance().getPlayers();
        for (AudiencePlayer player : players) {
            // This skips every player except the main stream: a mix with micNo -1 or a non-mix
            // with micNo 0, the same rule as in syncLiveStreamLineInfo, here negated.
            if (!(player.getLiveInfo().isMix
                    && player.getLiveInfo().micNo == -1)
                    && (player.getLiveInfo().isMix
                    || player.getLiveInfo().micNo != 0)) {
                continue;
            }
            Map<Integer, Map<Integer, List<VideoGearInfo>>> map = player.getSourceLineQualities();
            for (Map.Entry<Integer, Map<Integer, List<VideoGearInfo>>> entry : map.entrySet()) {
                int source = entry.getKey();
                for (Integer localLine : entry.getValue().keySet()) {
                    globalLine.put(toGlobalLineNum(source, localLine), new Pair<>(source, localLine));
                }
            }
        }
        LogUtil.info(TAG, "syncGlobalLine, mGlobalLine=%s", globalLine);
        mGlobalLine = globalLine;
    }

    /**
     * SDK接口, 视频码率发生变化
     */
    public void onVideoCodeRateChangeNotify(long uid, int line, VideoQuality videoQuality) {
        // The uid and line are not used. Only the selected quality changes, and the available
        // list, not the new quality, is sent to listeners again.
        LogUtil.info(TAG, "onVideoCodeRateChangeNotify: videoQuality=%s", videoQuality);
        updateSelectedQuality(videoQuality);
        notifyVideoQualitiesChange();
    }

    @Override
    public void switchVideoQualityLine(int line) {
        // Keeps the current quality and changes only the line. A null mSelectedQuality fails the
        // contains check in switchVideoLineAndQuality, which then logs and returns.
        LogUtil.info(TAG, "switchVideoQualityLine called with: mSelectedQuality: %s, globalLineNum: %s"
                , mSelectedQuality, line);
        switchVideoLineAndQuality(mSelectedQuality, line);
    }

    /**
     * Switches players to the given quality (the current selected quality when it is null) on the
     * given local line of videoSource; the quality and videoSource are stored only after every
     * player reports 0. OpState listeners are not told.
     */
    @Override
    public void switchVideoQualityAndSource(@Nullable VideoQuality quality, Integer localLineNum,
                                            Integer videoSource) {
        // This check applies even when a quality is passed in; a null selection blocks every call.
        if (mSelectedQuality == null) {
            ExceptionUtil.report(TAG, "switchVideoQuality failed with null mSelectedQuality");
            return;
        }
        LogUtil.info(TAG, "switchVideoQuality called with: quality = [" + quality + "], "
                + "localLineNum = [" + localLineNum + "], videoSource = [" + videoSource + "]");
        // A null quality means keep the current one, so callers can change only the line or
        // source.
        VideoQuality targetQuality = quality != null ? quality : mSelectedQuality;
        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        //全部切换成功才算成功
        boolean needRestoreQuality = false;
        for (AudiencePlayer player : players) {
            int result = player.switchQuality(targetQuality.toGearInfo(), localLineNum, videoSource);
            if (result != 0) {
                needRestoreQuality = true;
                LogUtil.error(TAG, "switchVideoQualityLine failed");
            }
        }
        if (!needRestoreQuality) {
            // The user choice is not touched, so getVideoQualityToPlay may still return to it
            // later.
            streamLineManager.resetIgnore();
            updateSelectedQuality(targetQuality);
            updateLine(localLineNum);
            mCurrentSource = videoSource;
        }
    }

    @Override
    public int getCurrentVideoLine() {
        int curLine = getVideoLineToPlay();
        int result = toGlobalLineNum(mCurrentSource, curLine);
        LogUtil.info(TAG, "getCurrentVideoLine:%d, mCurSource=%d, line=%d",
                result, mCurrentSource, curLine);
        return result;
    }

    @Override
    public List<Integer> getCurrentQualityVideoLines() {
        List<Integer> lineNums = null;
        if (mSelectedQuality != null && !CollectionUtils.isEmptyMap(mSourceLineQualities)) {
            QualityMapConverter<VideoQuality, Integer> converter = new QualityMapConverter<>();
            Map<VideoQuality, List<Integer>> map = converter.invert(
                    genGlobalLineQualitiesMap(mSourceLineQualities));
            LogUtil.debug(TAG,
                    "getCurrentQualityVideoLines: mSelectedQuality=" + mSelectedQuality + ", lines="
                            + map);
            lineNums = map.get(mSelectedQuality);
            if (lineNums != null) {
                Collections.sort(lineNums);
            } else {
                // When the quality has no lines, this returns an immutable empty list, whereas
                // missing data gives a new mutable list below.
                lineNums = Collections.emptyList();
            }
        } else {
            LogUtil.info(TAG, "getCurrentQualityVideoLines: data invalid, return empty list, "
                    + "mSelectedQuality:%s", mSelectedQuality);
            lineNums = new ArrayList<>();
        }
        return lineNums;
    }

    @Override
    public Map<Integer, List<VideoQuality>> getFullQualityVideoLines() {
        // The view is built again from mSourceLineQualities on each call, so changes to the
        // returned map do not reach the cache.
        LogUtil.debug(TAG, "getFullQualityVideoLines:%s ", mSourceLineQualities);
        if (!CollectionUtils.isEmptyMap(mSourceLineQualities)) {
            return genGlobalLineQualitiesMap(mSourceLineQualities);
        }
        return Collections.emptyMap();
    }

    /**
     * 清理线路清晰度缓存
     */
    public void clearLineCache() {
        // The map is cleared in place and then dropped. Line switches fail their empty-map check
        // until the next stream-line report fills it again.
        if (mSourceLineQualities != null) {
            mSourceLineQualities.clear();
            mSourceLineQualities = null;
        }
    }

    @Override
    public void onChannelStateChanged(String reason) {
        // The state is read from FlowChannelManager rather than from reason. Only JOINING has an
        // effect, resetting the defaults for the new channel.
        FlowChannelState curState = FlowChannelManager.getInstance().getState();
        LogUtil.info(TAG, "channel state change: " + reason + ", state=" + curState);
        if (curState == FlowChannelState.JOINING) {
            initQualityOnEnterChannel();
        } else if (curState == FlowChannelState.LEAVED) {

        }
    }

    @Override
    public void onLiveStreamLineInfo(ILivePlayer player, LiveInfo mainFullLiveInfo, int curSource, int curLine,
                                     Map<Integer, Map<Integer, List<VideoGearInfo>>> sourceLineQualities) {
        LogUtil.info(TAG, "onLiveStreamLineInfo called with: player = [" + player + "], "
                + "liveInfo = [" + mainFullLiveInfo + "], videoSource = [" + curSource + "], "
                + "curLine = [" + curLine + "], sourceLineQualitys = [" + sourceLineQualities
                + "]");
        if (mainFullLiveInfo != null &&
                (mainFullLiveInfo.micNo == 0 || mainFullLiveInfo.isMix)) {
            Map<Integer, Map<Integer, List<VideoQuality>>> qualitiesMap = new HashMap<>();
            for (Integer source : sourceLineQualities.keySet()) {
                qualitiesMap.put(source,
                        toQualityLineMap(sourceLineQualities.get(source)));

            }
            syncLiveStreamLineInfo(qualitiesMap);
            // Uses mSelectedQuality, which syncLiveStreamLineInfo may have just updated from the
            // main player's gear.
            syncCurStreamLine(mainFullLiveInfo.source, curLine, mSelectedQuality);
        }
    }

    private Map<Integer, List<VideoQuality>> toQualityLineMap(
            Map<Integer, List<VideoGearInfo>> map) {
        // Every local line key is kept, even when its gear list is null or empty, in which case it
        // gets an empty list. A null map gives an empty map.
        Map<Integer, List<VideoQuality>> result = new HashMap<>();
        if (map == null) {
            return result;
        }
        for (Map.Entry<Integer, List<VideoGearInfo>> entry : map.entrySet()) {
            result.put(entry.getKey(), new ArrayList<VideoQuality>());
            List<VideoGearInfo> infos = entry.getValue();
            if (CollectionUtils.isEmpty(infos)) {
                continue;
            }
            for (VideoGearInfo info : infos) {
                result.get(entry.getKey()).add(VideoQuality.fromGearInfo(info));
            }
        }
        return result;
    }

    @Override
    public void addQualityListener(QualityListener listener) {
        // The listener managers are singletons, so listeners added here also receive notices sent
        // through VideoQualityNotifyCenter.
        QualityListenerManager.getInstance().addListener(listener);
    }

    @Override
    public void removeQualityListener(QualityListener listener) {
        QualityListenerManager.getInstance().removeListener(listener);
    }

    @Override
    public void addQualityOpStateListener(QualityOpStateListener listener) {
        QualityOpStateManager.getInstance().addListener(listener);
    }

    @Override
    public void removeQualityOpStateListener(QualityOpStateListener listener) {
        QualityOpStateManager.getInstance().removeListener(listener);
    }

    /**
     * 更新用户选择线路
     */
    private void updateLine(Integer line) {
        // Receives a local line number. The global number is derived from it and mCurrentSource
        // wherever it is needed.
        streamLineManager.updateStreamLine(line);
    }

    /**
     * 更新用户选择清晰度
     */
    private void updateUserSelectQuality(@Nullable VideoQuality quality) {
        // Null is reported and ignored, so the previous user choice stays.
        if (quality == null) {
            ExceptionUtil.report(TAG, "updateUserSelectQuality failed with null quality");
            return;
        }
        LogUtil.info(TAG, "updateUserSelectQuality called with: quality = [" + quality + "]");
        mUserSelectedQuality = quality;
        //占位清晰度替换为可用列表中相等的那一项
        if (mUserSelectedQuality.isPlaceholder()) {
            int index = getAvailableVideoQualities().indexOf(mUserSelectedQuality);
            if (index >= 0) {
                mUserSelectedQuality = getAvailableVideoQualities().get(index);
            }
        }
    }

    /**
     * 更新当前选择清晰度
     */
    private void updateSelectedQuality(@Nullable VideoQuality quality) {
        // Null is reported and ignored, so the previous selection stays; several callers rely on
        // this when a lookup fails.
        if (quality == null) {
            ExceptionUtil.report(TAG, "updateSelectedQuality with null quality");
            return;
        }
        LogUtil.info(TAG, "updateSelectedQuality called with: quality = [" + quality + "]");
        mSelectedQuality = quality;
        // Placeholder handling is the same as for the user choice: it is swapped for the equal
        // available entry when one exists.
        if (mSelectedQuality.isPlaceholder()) {
            int index = getAvailableVideoQualities().indexOf(mSelectedQuality);
            if (index >= 0) {
                mSelectedQuality = getAvailableVideoQualities().get(index);
            }
        }
    }

    /**
     * The instance is made when this holder class is first loaded, on the first getInstance call.
     * The JVM runs that class set-up once, which also runs the constructor's listener registration
     * once.
     */
    private static final class InstanceHolder {

        private static final AudienceVideoQualityManager INSTANCE =
                new AudienceVideoQualityManager();
    }

    public static AudienceVideoQualityManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onLineBroken(int line) {
        // Passes the line number reported by CurLineBrokenDetector to LineManager unchanged.
        LineManager.getInstance().notifyLineBroken(line);
    }
}
