/*
 * Keeps the audience's mixture and transcode flags, pushes them to the current Audience, and
 * switches the client role to match: audience role when mixture is on, anchor role when it is off.
 * Both public setters go through applyNeedMixture. That method acts only when AudienceManager
 * holds an Audience and a flag differs from the cached values. The class also reports whether any
 * video stream exists and turns low-latency video on or off through AudienceManager. One shared
 * instance is reached through getInstance.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player;

import android.support.annotation.Nullable;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.StreamCompatManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.AudienceManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.common.RoleManager;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.CollectionUtils;
import com.yy.yylivekit.audience.Audience;

public class AudienceVideoManager implements com.yy.mobile.sdkwrapper.flowmanagement.base.audience.player.AudienceVideoManager {

    private static final String TAG = "AudienceVideoManagerImpl";

    /**
     * Stays null until a mixture value has been applied to an Audience, and isVideoMixture returns
     * it unchanged, so callers can tell "never set" apart from false.
     */
    @Nullable
    private Boolean mNeedMixture = null;
    /**
     * Cached transcode flag, starting as true; setAudienceVideoNeedMixture passes it back
     * unchanged so that only the mixture value changes.
     */
    private Boolean mNeedTransCode = true;

    @Override
    public boolean isChannelHasVideo() {
        boolean result = StreamCompatManager.getInstance().getVideoStreamListSize() > 0;
        Logger.info(TAG, "isChannelHasVideo called, hasVideo: %b", result);
        return result;
    }

    @Override
    public void setAudienceVideoNeedMixture(boolean needMixture) {
        Logger.info(TAG, "setAudienceVideoNeedMixture called with: needMixture = [" + needMixture + "]" + ", mIsNeedTransCode: %b", mNeedTransCode);
        applyNeedMixture(needMixture, mNeedTransCode);
    }

    @Override
    public void setVideoNeedMixture2(boolean needMixture, boolean needTransCode) {
        Logger.info(TAG, "setVideoNeedMixture() called with: needMixture = [" + needMixture + "], needTransCode = [" + needTransCode + "]");
        applyNeedMixture(needMixture, needTransCode);
    }

    @Override
    @Nullable
    public Boolean isVideoMixture() {
        Logger.info(TAG, "isVideoMixture called: %b", mNeedMixture);
        return mNeedMixture;
    }

    @Override
    public void enableVideoLowLatency() {
        Logger.info(TAG, "enableVideoLowLatency called");
        AudienceManager.getInstance().setEnableVideoLowLatency(true);

    }

    @Override
    public void disableVideoLowLatency() {
        Logger.info(TAG, "disableVideoLowLatency called");
        AudienceManager.getInstance().setEnableVideoLowLatency(false);

    }

    /**
     * The cached flags are written only after audience.setNeedMixture, so a call made while no
     * Audience exists changes nothing, and a later identical call will still apply. Example: with
     * the cache at false/true, a call with (true, true) differs in mixture, so it pushes the
     * change, caches true/true and sets the audience role; repeating that call only logs.
     */
    private void applyNeedMixture(boolean needMixture, boolean needTransCode) {
        Audience audience = AudienceManager.getInstance().getAudience();
        if (audience != null) {
            if (!CollectionUtils.isEqual(mNeedMixture, needMixture) || !CollectionUtils.isEqual(mNeedTransCode, needTransCode)) {
                String roleStr = needMixture ? "Audience" : "Anchor";
                Logger.info(TAG, "setNeedMixture called with: needMixture from: %b to: %b, needTransCode: from: %b, to: %b, setClientRole: %s", mNeedMixture, needMixture, mNeedTransCode, needTransCode, roleStr);
                audience.setNeedMixture(needMixture, needTransCode);
                mNeedMixture = needMixture;
                mNeedTransCode = needTransCode;
                // The role follows the new mixture value: true selects the audience role and false
                // selects the anchor role.
                if (needMixture) {
                    RoleManager.getInstance().setAudienceRole();
                } else {
                    RoleManager.getInstance().setAnchorRole();
                }
            } else {
                Logger.info(TAG, "setNeedMixture, same value, do nothing: needMixture = [" + needMixture + "], needTransCode: %b", needTransCode);
            }
        } else {
            Logger.warn(TAG, "setNeedMixture called with null mAudience, do nothing");
        }
    }


    /**
     * The holder class is initialised on the first call, which creates the single instance lazily;
     * JVM class initialisation does it only once.
     */
    public static AudienceVideoManager getInstance() {
        return AudienceVideoManager.Holder.INSTANCE;
    }

    private static final class Holder {
        private static final AudienceVideoManager INSTANCE = new AudienceVideoManager();
    }

    private AudienceVideoManager() {
    }

}
