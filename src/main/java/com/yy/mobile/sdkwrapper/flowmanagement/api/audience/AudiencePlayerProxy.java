/*
 * Singleton that forwards every AudienceVideoManager call unchanged to the object returned by
 * AudienceVideoManagerImpl.getInstance. That object is captured once, when the proxy is created,
 * and the field is never reassigned here, so all calls reach the same implementation.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import android.support.annotation.Nullable;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.player.AudienceVideoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.AudienceVideoManagerImpl;

/**
 * 播放器能力统一代理类
 */
public class AudiencePlayerProxy implements AudienceVideoManager {

    private AudienceVideoManager player;

    private static final class InstanceHolder {
        private static final AudiencePlayerProxy INSTANCE = new AudiencePlayerProxy();
    }

    public static AudiencePlayerProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs when InstanceHolder first initializes, that is on the first getInstance call; the
     * captured implementation stays fixed afterwards.
     */
    private AudiencePlayerProxy() {
        this.player = AudienceVideoManagerImpl.getInstance();
    }

    @Override
    public boolean isChannelHasVideo() {
        return player.isChannelHasVideo();
    }

    @Override
    public void setAudienceVideoNeedMixture(boolean isMixture) {
        player.setAudienceVideoNeedMixture(isMixture);
    }

    @Override
    public void setVideoNeedMixture2(boolean isMixture, boolean fadeInOut) {
        player.setVideoNeedMixture2(isMixture, fadeInOut);
    }

    /**
     * The result is a boxed Boolean marked Nullable and passed through as is, so callers must
     * check for null before unboxing it.
     */
    @Nullable
    @Override
    public Boolean isVideoMixture() {
        return player.isVideoMixture();
    }

    @Override
    public void enableVideoLowLatency() {
        player.enableVideoLowLatency();
    }

    @Override
    public void disableVideoLowLatency() {
        player.disableVideoLowLatency();
    }


}
