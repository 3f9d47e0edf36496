/*
 * Watches the stream line currently in use and reports through LineBrokenListener when that line
 * vanishes from the line map. updateStreamLineInfo keeps each incoming line-to-qualities map in
 * lineQualities as the baseline for the next call, then compares the two. The baseline is dropped
 * when the channel state becomes LEAVED, when the anchor/audience role changes, and on
 * NoVideoStreamEvent, so the update after any of these can't report a break. currentLine comes
 * from onUpdateCurStreamLine, or from VideoQualityFacade when qualities are available.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelState;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.QualityDataSource;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.NoVideoStreamEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.common.RoleManager;
import com.yy.mobile.util.log.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * 当前清晰度原子性断流检测
 *
 */
class CurLineBrokenDetector implements EventCompat, QualityDataSource {

    private static final String TAG = "CurLineBrokenDetector";

    private int currentLine = 0;

    // key: line, value: video qualities on that line
    private Map<Integer, List<VideoQuality>> lineQualities;

    private LineBrokenListener listener;

    /**
     * The role is 0 for the anchor and 1 otherwise. It is captured at construction and compared on
     * every update.
     */
    private int role = RoleManager.getInstance().isAnchorRole() ? 0 : 1;

    @Override
    public void onEventBind() {
        if (eventBinder == null) {
            eventBinder = new CurLineBrokenDetector$$EventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    private EventBinder eventBinder;

    CurLineBrokenDetector(LineBrokenListener listener) {
        this.listener = listener;

        // Registers for the channel callbacks handled in onChannelStateChanged.
        FlowChannelManager.getInstance().addListener(this);

        // Binding in the constructor means NoVideoStreamEvent can clear the baseline from the
        // start.
        onEventBind();
    }

    @Override
    public void onChannelStateChanged(String reason) {
        FlowChannelState state = FlowChannelManager.getInstance().getState();
        LogUtil.i(TAG, "channel state change: " + reason + ", state=" + state);

        // After leaving, the line resets to 0 and the old channel's map is discarded, so it can't
        // be compared against the next channel's lines.
        if (state == FlowChannelState.LEAVED) {
            this.currentLine = 0;
            this.lineQualities = null;
        }
    }

    /*
    *   Notifies the listener when the current line was present in the previous
    *   line map but is missing from a non-empty updated one.
    * */
    final void updateStreamLineInfo(Map<Integer, List<VideoQuality>> curLineQuality) {
        int role = RoleManager.getInstance().isAnchorRole() ? 0 : 1;
        // The previous map came from the other role's lines. Discarding it leaves this update
        // without a baseline, so it reports nothing.
        if (role != this.role) {
            LogUtil.i(TAG, "Role changed, pre=%d, cur=%d", this.role, role);
            // refresh lines information, because role changed.
            this.lineQualities = null;
            this.role = role;
        }

        LogUtil.i(TAG, "[updateStreamLineInfo] curLineQuality=" + curLineQuality);
        Map<Integer, List<VideoQuality>> preLineQuality = this.lineQualities;

        LogUtil.i(TAG, "[updateStreamLineInfo] preLineQuality=" + preLineQuality);

        // The new map becomes the baseline before the check runs, even when it is null or empty.
        this.lineQualities = curLineQuality;

        //可选择的清晰度
        List<VideoQuality> availableQualities = VideoQualityFacade.getInstance().getAvailableVideoQualities();
        // With no available qualities, currentLine keeps its last value, whether from
        // onUpdateCurStreamLine or an earlier update.
        if (availableQualities != null && availableQualities.size() != 0) {
            this.currentLine = VideoQualityFacade.getInstance().getCurrentVideoLine();
        }

        int curLine = this.currentLine;

        LogUtil.i(TAG, "mCurrentLine=" + this.currentLine);

        // check broken
        if (curLine >= 0) {
            if (preLineQuality != null && preLineQuality.containsKey(curLine)
                    && curLineQuality != null && curLineQuality.size() > 0
                    && !curLineQuality.containsKey(curLine)) {

                LogUtil.i(TAG, "notifyLineBroken, mCurrentLine=%d, preFullLine=%s", curLine, preLineQuality);

                this.listener.onLineBroken(curLine);
            }
        }
    }

    final void onUpdateCurStreamLine(Integer curStreamLine) {
        LogUtil.i(TAG, "onUpdateCurStreamLine,curLine=%d",curStreamLine);
        // This is overwritten by the facade's line on the next update whenever available qualities
        // are non-empty.
        this.currentLine = curStreamLine;
    }

    @BusEvent(sync = true)
    public void onNoVideoStreamEvent(NoVideoStreamEvent event) {
        LogUtil.i(TAG, "onNoVideoStreamEvent:" + event);

        // Without a baseline, the next update sets one and reports no break.
        this.lineQualities = null;
    }

    interface LineBrokenListener {
        void onLineBroken(int line);
    }
}
