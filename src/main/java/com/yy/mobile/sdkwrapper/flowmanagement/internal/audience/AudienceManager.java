/*
 * Connects the live kit's Audience singleton to the app's managers and event bus. start() fetches
 * Audience, registers one anonymous event handler and initialises the player, stream-compat and
 * radio-player singletons; stop() removes that handler again. Each handler callback passes its
 * data on: live-info changes go to LiveInfoManager, group-info changes go to GroupInfoManager,
 * metadata and trans configs go to their stores, and audio status goes to two handlers. Link,
 * loss, volume and channel-audio notices are posted as AppEventBus events. The audience field is
 * set only in start(), so getAudience() returns null until then, and the volume callback keeps the
 * last reported uid and time between calls.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.AppEventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.api.anchor.compat.AnchorTransConfigHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.liveinfo.LiveInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.groupinfo.GroupAudioStreamHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.groupinfo.GroupInfoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.metadata.AudienceMetadataManagerImpl;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.nolive.NoLiveManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.radioplayer.RadioPlayerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.AudioStreamStatusHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.streamcompat.VideoStreamCompatImpl;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioRenderVolumeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.ChannelAudioStateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioLinkInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.MetaDataUpdateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoViewLossEvent;
import com.yy.mobile.util.log.AppLog;
import com.yy.mobile.util.CollectionUtils;
import com.yy.yylivekit.audience.Audience;
import com.yy.yylivekit.audience.AudienceEventHandler;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.TransConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 观众管理者类
 */
public class AudienceManager {

    private static final String TAG = "AudienceManager";
    /**
     * Added as the last format argument of the live-info and group-info log lines.
     */
    private static final String logSuffix = "lic==";

    /**
     * The handler is registered on the same Audience instance that is stored in the field, so
     * stop() can remove it later.
     */
    public void start() {
        audience = Audience.instance();
        audience.addEventHandler(audienceEventHandler);
        PlayerManager.getInstance().init();
        VideoStreamCompatImpl.getInstance().init();
        RadioPlayerManager.getInstance().init();
    }

    /**
     * Only the event handler is removed; the player managers set up in start() are not reset here.
     */
    public void stop() {
        audience.removeEventHandler(audienceEventHandler);
    }

    public void cancelFastAccess() {
        AppLog.info(TAG, "cancelFastAccess called");
        // Goes through Audience.instance() directly rather than the audience field, so it does not
        // need start() to have run.
        Audience.instance().cancelEnableFastAccess();
    }


    public void setEnableVideoFastAccess(boolean enableVideoFastAccess) {
        AppLog.info(TAG, "setEnableVideoFastAccess called with: enableVideoFastAccess = [" + enableVideoFastAccess + "]");
    }

    public void setEnableVideoLowLatency(boolean enableVideoLowLatency) {
        AppLog.info(TAG, "setEnableVideoLowLatency called with: enableVideoLowLatency = [" + enableVideoLowLatency + "]");

        // The flag is passed straight to the kit, whose low-latency mode it switches on or off.
        Audience.instance().enableLowLatency(enableVideoLowLatency);
    }

    /**
     * Asks the live kit for the code-rate config (the code-rate range shown in the debug info).
     */
    public void requestCodeRateConfig() {
        AppLog.info(TAG, "requestCodeRateConfig called");
        // Only sends the request; nothing here waits for or returns the resulting config.
        Audience.instance().requestCodeRateConfig();
    }

    public Audience getAudience() {
        return audience;
    }

    /**
     * Null until start() assigns it.
     */
    private Audience audience;
    /**
     * Together with lastVolumeTime, this is the throttle state for onAudioRenderVolume. Both start
     * at 0, and the current wall-clock time is far above 500, so the first volume callback always
     * passes, even for uid 0.
     */
    private long lastVolumeUid = 0;
    private long lastVolumeTime = 0;
    /**
     * Window in milliseconds. For example, uid 7 at t=1000 is posted, uid 7 at t=1300 is dropped
     * (300 < 500), and uid 7 at t=1500 is posted (500 is not < 500). Only the last uid is
     * remembered, so uid 8 at t=1600 resets the state and uid 7 at t=1700 is posted again.
     */
    private static final long VOLUME_REPORT_INTERVAL = 500L;

    /**
     * One handler instance is held for the manager's whole life, so the same object is added in
     * start() and removed in stop().
     */
    private AudienceEventHandler audienceEventHandler = new AudienceEventHandler() {
        @Override
        public void onUpdateMetaData(Map<Long, Map<Short, Long>> metaGroup) {
            AppLog.info(TAG, "onUpdateMetaData: %s", metaGroup);
            // The store is updated before the event is posted, so subscribers that read
            // AudienceMetadataManagerImpl see the new data.
            AudienceMetadataManagerImpl.getInstance().updateMetadata(metaGroup);
            AppEventBus.getDefault().post(new MetaDataUpdateEvent());
        }

        @Override
        public void didAddLiveInfoSet(final Set<LiveInfo> liveInfoSet) {
            AppLog.info(TAG, "=========didAddLiveInfoSet=========, %s   %s", liveInfoSet, logSuffix);
            // Live-info additions, removals and updates are only logged here and then handed on to
            // LiveInfoManager through the private helpers below.
            addLiveInfos(liveInfoSet);
        }

        @Override
        public void didRemoveLiveInfoSet(final Set<LiveInfo> liveInfoSet) {
            AppLog.info(TAG, "=========didRemoveLiveInfoSet=========, %s  %s", liveInfoSet, logSuffix);
            removeLiveInfos(liveInfoSet);
        }

        @Override
        public void didUpdateLiveInfoSet(Set<LiveInfo> fromSet, Set<LiveInfo> toSet) {
            AppLog.info(TAG, "=========didUpdateLiveInfoSet=========: fromSet = [" + fromSet + "], toSet = [" + toSet + "] %s", logSuffix);
            updateLiveInfos(fromSet, toSet);
        }

        @Override
        public void didAddGroupInfoSet(final Set<GroupInfo> groupInfoSet) {
            AppLog.info(TAG, "=========didAddGroupInfoSet=========, %s %s", groupInfoSet, logSuffix);
            // Group-info additions and removals are not kept here; GroupInfoManager holds them.
            GroupInfoManager.getInstance().addGroupInfoSet(groupInfoSet);
        }

        @Override
        public void didRemoveGroupInfoSet(final Set<GroupInfo> groupInfoSet) {
            AppLog.info(TAG, "=========didRemoveGroupInfoSet=========, %s %s", groupInfoSet, logSuffix);
            GroupInfoManager.getInstance().removeGroupInfoSet(groupInfoSet);
        }

        @Override
        public void onAudioLinkInfoNotify(MediaVideoMsg.MediaLinkInfo mediaLinkInfo) {
            AppLog.info(TAG, "onAudioLinkInfoNotity called with: audioLinkInfo = [" + mediaLinkInfo + "]");
            // A null link info posts nothing; when one is present, only its state, ip and port go
            // into the event.
            if(mediaLinkInfo != null) {
                AppEventBus.getDefault().post(new AudioLinkInfoEvent(mediaLinkInfo.state, mediaLinkInfo.ip, mediaLinkInfo.port));
            }
        }

        @Override
        public void onVideoViewerLossNotifyInfo(MediaVideoMsg.VideoViewLossNotifyInfo videoViewLossNotifyInfo) {
            AppLog.info(TAG, "onVideoViewerLossNotifyInfo called with: videoViewLossNotifyInfo = [" + videoViewLossNotifyInfo + "]");

            // The event carries the viewer uid and the loss statistics map exactly as they were
            // received.
            VideoViewLossEvent viewLossEvent = new VideoViewLossEvent(
                    videoViewLossNotifyInfo.uid, videoViewLossNotifyInfo.statMap
            );
            AppEventBus.getDefault().post(viewLossEvent);
        }

        @Override
        public void onFirstFrameSeeNotify(MediaVideoMsg.FirstFrameSeeInfo firstFrameSeeInfo) {
            // The first-frame notice is only logged; no event is posted for it.
            AppLog.info(TAG, "onFirstFrameSeeNotify called with: firstFrameSeeInfo = [" + firstFrameSeeInfo + "]");
        }

        @Override
        public void onNoLiveInfoNotify() {
            AppLog.info(TAG, "onNoLiveInfoNotify called");
            // NoLiveManager handles the no-live state; nothing is stored here.
            NoLiveManager.getInstance().onNoLiveInfoSetNotify();
        }

        @Override
        public void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo info) {
            // Uses wall-clock time, so a jump in the device clock can shorten or lengthen the
            // throttle window.
            long curTime = System.currentTimeMillis();
            // 同一用户在间隔内的音量回调不重复上报
            if (lastVolumeUid == info.uid &&
                    ((curTime - lastVolumeTime) < VOLUME_REPORT_INTERVAL)) {
                return;
            } else {
                // Both fields are updated only when an event is actually posted, so dropped
                // callbacks do not push the window forward.
                lastVolumeUid = info.uid;
                lastVolumeTime = curTime;

                AudioRenderVolumeEvent volumeEvent = new AudioRenderVolumeEvent(info.uid, info.volume);
                AppEventBus.getDefault().post(volumeEvent);
            }
        }

        @Override
        public void onTransConfigNotify(Set<TransConfig> transConfigSet) {
            // On an empty set the holder is left untouched, so the configs it already has are
            // kept.
            if (CollectionUtils.isEmpty(transConfigSet)) {
                AppLog.info(TAG, "onTransConfigNotify: empty transConfigs");
                return;
            }

            // Each TransConfig is wrapped in the app's TransConfig. The HashSet drops wrappers that
            // are equal under its equals.
            Set<com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransConfig> resTransConfigSet = new HashSet<>();
            for (TransConfig inTransConfig : transConfigSet) {
                resTransConfigSet.add(new com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransConfig(inTransConfig));
            }

            // The holder gets the app-side wrapper types rather than the kit's TransConfig
            // objects.
            AnchorTransConfigHolder.getInstance().updateTransConfigs(resTransConfigSet);
        }

        @Override
        public void onAudioStreamStatusInfo(MediaVideoMsg.LiveAudioStreamStatusInfo infoSet) {
            // Both handlers get the same status object, group handling first and then the general
            // audio-status handler.
            GroupAudioStreamHandler.getInstance().onAudioStreamStatusInfo(infoSet);
            AudioStreamStatusHandler.getInstance().onAudioStreamStatusInfo(infoSet);
        }

        @Override
        public void onChannelAudioStateNotify(MediaVideoMsg.ChannelAudioStateInfo info) {
            // Only sid, subSid and state are carried into the event.
            AppEventBus.getDefault().post(new ChannelAudioStateEvent(info.sid, info.subSid, info.state));
        }
    };

    private void addLiveInfos(Set<LiveInfo> liveInfos) {
        LiveInfoManager.getInstance().addLiveInfoSet(liveInfos);
    }

    private void removeLiveInfos(Set<LiveInfo> liveInfos) {
        LiveInfoManager.getInstance().removeLiveInfoSet(liveInfos);
    }

    private void updateLiveInfos(Set<LiveInfo> fromSet, Set<LiveInfo> toSet) {
        LiveInfoManager.getInstance().updateLiveInfoSet(fromSet, toSet);
    }

    /**
     * Lazy-holder singleton: INSTANCE is built when SingletonHolder is first loaded, which the
     * JVM's class initialisation does once, even with concurrent callers.
     */
    public static AudienceManager getInstance() {
        return AudienceManager.SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final AudienceManager INSTANCE = new AudienceManager();
    }

    private AudienceManager() {
    }
}
