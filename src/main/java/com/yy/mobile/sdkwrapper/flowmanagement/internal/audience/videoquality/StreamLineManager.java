/*
 * Keeps one stream line for the audience role and one for the anchor role, and picks between them
 * by the role RoleManager reports at call time. Both slots start at -1, which means no line is
 * chosen, and initDefaultStreamLine sets them back to that. The class also records when publishing
 * stopped, so that shouldIgnoreUpdate can tell callers to skip updates for two seconds afterwards.
 * One shared instance is created lazily through the holder class.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudiencePlayerProxy;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.common.RoleManager;
import com.yy.mobile.util.log.LogUtil;

public class StreamLineManager {
    private static final String TAG = "StreamLineManagerInternal";
    private static final int INVALID_STREAM_LINE = -1;
    private static final long IGNORE_DURATION_MILLIS = 2000;
    private int audienceStreamLine = INVALID_STREAM_LINE;
    private int anchorStreamLine = INVALID_STREAM_LINE;
    private long stopPublishTime;

    void initDefaultStreamLine() {
        LogUtil.info(TAG, "initDefaultStreamLine called");
        audienceStreamLine = INVALID_STREAM_LINE;
        anchorStreamLine = INVALID_STREAM_LINE;
    }

    /**
     * Reads by role alone, so under the audience role it returns the audience slot even when
     * updateStreamLine wrote to the anchor slot because the video was not mixed.
     */
    public int getStreamLineToPlay() {
        if (RoleManager.getInstance().isAudienceRole()) {
            LogUtil.info(TAG, "getStreamLineToPlay called: audience %d", audienceStreamLine);
            return audienceStreamLine;
        } else {
            //如果是主播直接返回anchorStreamLine.
            LogUtil.info(TAG, "getStreamLineToPlay called: anchor %d", anchorStreamLine);
            return anchorStreamLine;
        }
    }

    /**
     * The audience slot is written only when the role is audience and the video is mixed (an
     * unknown mixture counts as mixed); otherwise the value goes to the anchor slot even for an
     * audience role.
     */
    void updateStreamLine(int streamLine) {
        if (RoleManager.getInstance().isAudienceRole() && !Boolean.FALSE.equals(AudiencePlayerProxy.getInstance().isVideoMixture())) {
            LogUtil.info(TAG, "updateStreamLine called with: audience from %d to %d", audienceStreamLine, streamLine);
            audienceStreamLine = streamLine;
        } else {
            LogUtil.info(TAG, "updateStreamLine called with: anchor from %d to %d", anchorStreamLine, streamLine);
            anchorStreamLine = streamLine;
        }
    }


    /**
     * While stopPublishTime is 0, the duration equals the current epoch time, which is far above
     * 2000, so this returns false. Example: a stop at 1,000,000 and a check at 1,001,500 gives
     * 1500 < 2000, so the update is ignored.
     */
    boolean shouldIgnoreUpdate() {
        long duration = System.currentTimeMillis() - stopPublishTime;
        boolean ret = duration < IGNORE_DURATION_MILLIS;
        LogUtil.info(TAG, "shouldIgnoreUpdate called: %b, duration: %d", ret, duration);
        return ret;
    }

    /**
     * Zeroing the stop time ends the ignore window at once.
     */
    void resetIgnore() {
        LogUtil.info(TAG, "resetIgnore called");
        stopPublishTime = 0;
    }


    public void onStopPublish() {
        LogUtil.info(TAG, "onStopPublish called");
        stopPublishTime = System.currentTimeMillis();
    }

    public static StreamLineManager getInstance() {
        return InstanceHolder.instance;
    }

    private StreamLineManager(){}
    private static final class InstanceHolder {
        private static final StreamLineManager instance = new StreamLineManager();
    }
}
