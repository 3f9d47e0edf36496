/*
 * Reports whether the channel has video, and forwards the audience's mixture and transcoding
 * choice to the current Audience. It then switches the client role in RoleManager to match that
 * choice. The last applied pair is remembered so that a repeat call with the same values does
 * nothing, while the low-latency toggles pass straight through to AudienceManager.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player;

import android.support.annotation.Nullable;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.player.AudienceVideoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.AudienceManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.common.RoleManager;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.CollectionUtils;
import com.yy.yylivekit.audience.Audience;

/**
 * <p>
 *      {@link com.yy.mobile.sdkwrapper.flowmanagement.base.audience.player.AudienceVideoManager}
 * </p>
 */
public class AudienceVideoManagerImpl implements AudienceVideoManager {
    private static final String TAG = "AudienceVideoManagerImpl";

    /**
     * Stays null until a setNeedMixture call reaches an Audience, and isVideoMixture returns it as
     * is, so callers can see null before then.
     */
    @Nullable
    private Boolean needMixture = null;  // 之前是否是观众身份
    /**
     * Starts as true, so a setAudienceVideoNeedMixture call made before any setVideoNeedMixture2
     * asks for transcoding.
     */
    private Boolean needTransCode = true;  // 是否转码

    /**
     * <ul>
     *     <li> 频道是否有视频画面</li>
     * </ul>
     */
    @Override
    public boolean isChannelHasVideo() {
        boolean hasVideo = StreamCompatManager.getInstance().getVideoStreamListSize() > 0;
        LogUtil.info(TAG, "isChannelHasVideo called, hasVideo: %b", hasVideo);
        return hasVideo;
    }

    /**
     * <ul>
     *     <li> 设置视频混流</li>
     * </ul>
     */
    @Override
    public void setAudienceVideoNeedMixture(boolean needMixture) {
        LogUtil.info(TAG, "setAudienceVideoNeedMixture called with: needMixture = [" + needMixture + "], mIsNeedTransCode: %b", needTransCode);
        // Reuses the last applied transcode flag, so only the mixture flag can change through this
        // entry point.
        setNeedMixture(needMixture, needTransCode);
    }

    /**
     * <ul>
     *     <li> 设置视频混流</li>
     * </ul>
     */
    @Override
    public void setVideoNeedMixture2(boolean needMixture, boolean needTransCode) {
        LogUtil.info(TAG, "setVideoNeedMixture() called with: needMixture = [" + needMixture + "], needTransCode = [" + needTransCode + "]");
        setNeedMixture(needMixture, needTransCode);
    }

    @Override
    @Nullable
    public Boolean isVideoMixture() {
        LogUtil.info(TAG, "isVideoMixture called: %b", needMixture);
        return needMixture;
    }

    @Override
    public void enableVideoLowLatency() {
        LogUtil.info(TAG, "enableVideoLowLatency called");
        AudienceManager.getInstance().setEnableVideoLowLatency(true);
    }

    @Override
    public void disableVideoLowLatency() {
        LogUtil.info(TAG, "disableVideoLowLatency called");
        AudienceManager.getInstance().setEnableVideoLowLatency(false);
    }

    private void setNeedMixture(boolean needMixture, boolean needTransCode) {
        Audience audience = AudienceManager.getInstance().getAudience();
        // With no Audience, nothing is applied or recorded, so a later call with the same values
        // is not treated as a repeat.
        if (audience != null) {
            if ((CollectionUtils.isEqual(this.needMixture, needMixture))
                    && CollectionUtils.isEqual(this.needTransCode, needTransCode)) {  // 值未变化，不重复设置
                LogUtil.info(TAG, "setNeedMixture, same value, do nothing: needMixture = [" + needMixture + "], needTransCode: %b", needTransCode);
                return;
            }
            // Mixture maps to the audience role and no mixture to the anchor role. This string is
            // only logged; the role itself is set after the fields are updated.
            String role = needMixture ? "Audience" : "Anchor";
            LogUtil.info(TAG, "setNeedMixture called with: needMixture from: %b to: %b, needTransCode: from: %b, to: %b, setClientRole: %s", this.needMixture, needMixture, this.needTransCode, needTransCode, role);
            // The Audience is updated before the fields, so if this call throws, the old pair is
            // kept and a retry is not skipped as a duplicate.
            audience.setNeedMixture(needMixture, needTransCode);
            this.needMixture = needMixture;
            this.needTransCode = needTransCode;
            if (needMixture) {
                RoleManager.getInstance().setAudienceRole();
            } else {
                RoleManager.getInstance().setAnchorRole();
            }
        } else {
            LogUtil.warn(TAG, "setNeedMixture called with null mAudience, do nothing");
        }
    }

    public static AudienceVideoManagerImpl getInstance() {
        return AudienceVideoManagerImpl.InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private final static AudienceVideoManagerImpl INSTANCE = new AudienceVideoManagerImpl();
    }

    private AudienceVideoManagerImpl() {

    }
}
