/*
 * Turns notification messages from the media library into typed events on an EventBus.
 * handleMessage switches on the integer msg.what and casts msg.obj to the payload class paired
 * with that code. It copies selected fields into a new event object and posts it on the bus given
 * to the constructor. Most cases end early on a null payload, and a few only log instead of
 * posting. The only state kept between messages is the last uid and timestamp used to throttle
 * render-volume notifications, and only handleMessage reads or writes them.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.medialib.video.aax;
import com.medialib.video.ahk;
import com.yy.mobile.YYHandler;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioStreamEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoConnectEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioCaptureErrorEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioVolumeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioRenderVolumeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioFrameEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioDeviceEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioCaptureEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.EncodeFrameEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoPublishStateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.LiveEnabledEventArgs;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioInitEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.RtmpEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioStateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoPlayStateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.ForwardStatusEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.FlvStatusEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.PlayAudioStateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.UninstallEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.RequestIFrameEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.StreamEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.ServerEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.RtmpPublishStatusEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoStateEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoSessionEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoCaptureEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoDecodeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoPacketEventArgs;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.UserSizeEventArgs;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoStreamInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoMuteEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoDecodeSlowEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoStatsMapEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.PublisherLossEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoRecvStatsEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoRenderInfoEvent;
import com.yy.mobile.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Deprecated
public class MediaVideoHandlerImpl extends YYHandler {
    private static final String TAG = "ImHandler";

    /**
     * Destination for every event this handler builds. It is set once in the constructor and never
     * replaced, so every post for the handler's lifetime goes to the same bus.
     */
    private final EventBus mBus;

    /**
     * uid of the last render-volume notification that was actually posted. It starts at 0 and
     * changes only when a post happens, not when a notification is dropped.
     */
    private long mLastUid = 0;
    /**
     * System.currentTimeMillis value of that last post. Starting at 0 means the first
     * render-volume notification is never throttled, because the elapsed time is far above the
     * interval.
     */
    private long mLastTime = 0;
    /**
     * Throttle window in milliseconds for repeated render-volume notifications that carry the same
     * uid.
     */
    private static final long TIME_INTERVAL = 500;

    /**
     * Hands the looper to the superclass and stores the bus. Both parameters are annotated
     * non-null, and neither is checked further here.
     */
    public MediaVideoHandlerImpl(@NonNull Looper looper, @NonNull EventBus eventBus) {
        super(looper);
        mBus = eventBus;
    }

    /**
     * Each message leads to at most one call to mBus.post. Every event object is newly built per
     * message, so subscribers never share an event instance across messages.
     */
    @Override
    public void handleMessage(Message msg) {
        // There is no default branch, so a code not listed here is ignored without logging or
        // posting. Each case casts msg.obj to the payload class it expects for that code, and a
        // payload of another class would throw ClassCastException at the cast.
        switch (msg.what) {
            case 107:
                ahk.akr videoCaptureInfo = (ahk.akr) msg.obj;
                mBus.post(
                        new VideoCaptureEvent(
                                videoCaptureInfo.evu,
                                videoCaptureInfo.evv,
                                videoCaptureInfo.evw
                        )
                );
                break;
            case 127:
                ahk.akp videoDeviceNotifyInfo = (ahk.akp) msg.obj;
                mBus.post(
                        new VideoSessionEvent(
                                videoDeviceNotifyInfo.evn,
                                videoDeviceNotifyInfo.evo
                        )
                );
                break;
            case 122:
                ahk.aij videoEncodeInfoNotify = (ahk.aij) msg.obj;
                mBus.post(
                        new EncodeFrameEvent(
                                videoEncodeInfoNotify.efd,
                                videoEncodeInfoNotify.efe,
                                videoEncodeInfoNotify.eff
                        )
                );

                break;
            case 124:
                ahk.alj videoStatsInfoNotify = (ahk.alj) msg.obj;
                if (videoStatsInfoNotify == null) {
                    break;
                }
                // Builds a plain Integer-to-Integer map by keeping only the evl field of each
                // value in fac. For example, an entry 3 mapped to a value whose evl is 40 becomes
                // 3 → 40.
                Map<Integer, Integer> videoRenderStats = new HashMap<Integer, Integer>();
                // Iteration follows the key set of fac and looks each value up again by key. An
                // empty fac yields an empty result map, and the event is still posted with it.
                Set<Integer> keys = videoStatsInfoNotify.fac.keySet();
                for (Integer key : keys) {
                    ahk.akn videoRenderModelStatis = videoStatsInfoNotify.fac.get(key);
                    videoRenderStats.put(key, videoRenderModelStatis.evl);
                }
                // Posted only after the loop, so the event carries the complete copied map. It is
                // a new HashMap, so later changes to fac do not alter what subscribers received.
                mBus.post(
                        new VideoStatsMapEvent(
                                videoStatsInfoNotify.faa,
                                videoStatsInfoNotify.fab,
                                videoRenderStats
                        )
                );

                break;
            case 129:
                ahk.ald videoSizeChangeInfo = (ahk.ald) msg.obj;
                mBus.post(
                        new UserSizeEventArgs(
                                videoSizeChangeInfo.eye,
                                videoSizeChangeInfo.eyf,
                                videoSizeChangeInfo.eyg,
                                videoSizeChangeInfo.eyh
                        )
                );

                break;
            case 128:
                ahk.ahq videoConnectionType = (ahk.ahq) msg.obj;
                mBus.post(
                        new VideoConnectEvent(
                                videoConnectionType.ect
                        )
                );

                break;
            case 106:
                ahk.aks videoDecodeInfo = (ahk.aks) msg.obj;
                mBus.post(
                        new VideoDecodeEvent(
                                videoDecodeInfo.evx,
                                videoDecodeInfo.evy
                        )
                );
                break;
            case 131:
                ahk.all videoPublisherLossNotifyInfo = (ahk.all) msg.obj;
                // Both the payload and its fal map must be present. Without the map there is
                // nothing to inspect, so the case ends before the log line.
                if (videoPublisherLossNotifyInfo == null || videoPublisherLossNotifyInfo.fal == null) {
                    break;
                }
                LogUtil.info(TAG, "onVideoPublisherLossNotifyInfo uid:" + videoPublisherLossNotifyInfo.fak + ", statMap:" + videoPublisherLossNotifyInfo.fal);
                // Reads the entry keyed by ahk.ajv.eta. The null test that follows is needed
                // because comparing isBroken == 1 unboxes the Integer and would throw
                // NullPointerException on a missing key.
                Integer isBroken = videoPublisherLossNotifyInfo.fal.get(ahk.ajv.eta);
                // Only a value of exactly 1 posts an event, and that event always carries true. A
                // value of 0 or 2, or a missing key, posts nothing, so this case never posts a
                // false loss event.
                if (isBroken != null && isBroken == 1) {
                    mBus.post(
                            new PublisherLossEvent(
                                    videoPublisherLossNotifyInfo.fak,
                                    true
                            )
                    );
                }
                break;
            case 109:
                ahk.ajr videoPlayStateInfo = (ahk.ajr) msg.obj;
                if (videoPlayStateInfo == null) {
                    break;
                }
                mBus.post(
                        new VideoPlayStateEvent(
                                videoPlayStateInfo.esj,
                                videoPlayStateInfo.esk
                        )
                );

                break;
            case 132:
                LogUtil.info(TAG, "onRequestIFrameInfo");
                // msg.obj is not read for this code; an event with no fields is posted.
                mBus.post(new RequestIFrameEvent());
                break;
            case 108:
                ahk.aiq videoEncoderNotifyInfo = (ahk.aiq) msg.obj;
                if (videoEncoderNotifyInfo == null) {
                    break;
                }

                mBus.post(
                        new VideoPublishStateEvent(
                                videoEncoderNotifyInfo.ege,
                                videoEncoderNotifyInfo.egf,
                                videoEncoderNotifyInfo.egg
                        )
                );

                break;
            case 133:
                ahk.aji videoEnabledInfo = (ahk.aji) msg.obj;
                if (videoEnabledInfo == null) {
                    break;
                }
                // ejs becomes a boolean here: 0 gives false, and any other value, such as 1 or -1,
                // gives true.
                mBus.post(
                        new LiveEnabledEventArgs(
                                videoEnabledInfo.ejs != 0
                        )
                );

                break;
            case 134:
                ahk.alh videoMuteInfoNotify = (ahk.alh) msg.obj;
                if (videoMuteInfoNotify == null) {
                    break;
                }
                mBus.post(new VideoMuteEvent(videoMuteInfoNotify.ezv, videoMuteInfoNotify.ezw));

                break;

            case 101:
                ahk.alc videoInfoNotify = (ahk.alc) msg.obj;
                // A null payload ends the case quietly. The same guard appears in most cases
                // below, so a missing payload produces neither an event nor a log line there.
                if (videoInfoNotify == null) {
                    break;
                }
                mBus.post(new VideoInfoEvent(videoInfoNotify.exz, videoInfoNotify.eya, videoInfoNotify.eyb, videoInfoNotify.eyc, videoInfoNotify.eyd));
                break;
            case 102:
                ahk.alo videoStreamInfoNotify = (ahk.alo) msg.obj;
                if (videoStreamInfoNotify == null) {
                    break;
                }
                LogUtil.info(TAG, "onVideoStreamInfoNotify: state" + videoStreamInfoNotify.faz);
                // Unlike most cases, the whole payload object is handed to the event instead of
                // copied fields, so subscribers receive the library object itself. Only the faz
                // field is read here, for the log line.
                mBus.post(new VideoStreamInfoEvent(videoStreamInfoNotify));
                break;

            case 222:

                ahk.aia audioRenderVolumeNotify = (ahk.aia) msg.obj;
                if (audioRenderVolumeNotify == null) {
                    break;
                }

                /**
                 * 同一 uid 的音量回调在 TIME_INTERVAL 内只发送一次
                 */
                long currentTime = System.currentTimeMillis();

                // Drops the notification only when the uid matches the last posted one and less
                // than TIME_INTERVAL ms have passed. Example: uid 7 is posted at t=1000. A second
                // uid 7 at 1300 gives 300 < 500 and is dropped. uid 7 at 1500 gives 500, which is
                // not below 500, so it posts. A different uid always posts and becomes the new
                // last uid, so alternating uids A, B, A are never throttled.
                if (mLastUid == audioRenderVolumeNotify.edx && (currentTime - mLastTime) < TIME_INTERVAL) {
                    LogUtil.verbose(TAG, "callTime frequently, quit");
                    // Returning here ends handleMessage just as break would. mLastUid and
                    // mLastTime stay unchanged, so the window keeps counting from the last posted
                    // notification rather than restarting with each dropped one.
                    return;
                }

                LogUtil.verbose(TAG, "onAudioRenderVolume uid = %d", audioRenderVolumeNotify.edx);
                // The uid and time are recorded only after the check passes, and the event is then
                // posted with the uid and the edy value.
                mLastUid = audioRenderVolumeNotify.edx;
                mLastTime = currentTime;
                mBus.post(new AudioRenderVolumeEvent(audioRenderVolumeNotify.edx, audioRenderVolumeNotify.edy));
                break;
            case 105:
                ahk.alu videoRenderInfo = (ahk.alu) msg.obj;
                if (videoRenderInfo == null) {
                    break;
                }
                mBus.post(new VideoRenderInfoEvent(videoRenderInfo.fbu, videoRenderInfo.fbv, videoRenderInfo.fbw));

                break;
            case 309:
                ahk.akx encodedFrameInfo = (ahk.akx) msg.obj;
                if (encodedFrameInfo == null) {
                    break;
                }

                // Field copying for this code is delegated to
                // convertVideoEncodedFrameInfoEventArgs, which unpacks the nested ews object.
                mBus.post(convertVideoEncodedFrameInfoEventArgs(encodedFrameInfo));
                break;
            case 212:
                ahk.ahu videoFirstRenderInfo = (ahk.ahu) msg.obj;
                mBus.post(new AudioVolumeEvent(videoFirstRenderInfo.ecy));
                break;
            case 203:
                ahk.ajn audioStateInfo = (ahk.ajn) msg.obj;
                if (audioStateInfo == null) {
                    break;
                }
                mBus.post(
                        new AudioStateEvent(
                                audioStateInfo.eow
                        )
                );
                break;
            case 204:
                ahk.aid audioDeviceCallback = (ahk.aid) msg.obj;
                if (audioDeviceCallback == null) {
                    break;
                }
                mBus.post(
                        new AudioDeviceEvent(
                                audioDeviceCallback.eef,
                                audioDeviceCallback.eeg
                        )
                );
                break;
            case 205:
                ahk.aie audioCaptureDataCallback = (ahk.aie) msg.obj;
                if (audioCaptureDataCallback == null) {
                    break;
                }
                mBus.post(
                        new AudioCaptureEvent(
                                audioCaptureDataCallback.eek,
                                audioCaptureDataCallback.eel,
                                audioCaptureDataCallback.eem
                        )
                );
                break;
            case 201:
                ahk.ajk audioInitInfo = (ahk.ajk) msg.obj;
                if (audioInitInfo == null) {
                    break;
                }
                mBus.post(
                        new AudioInitEvent(
                                audioInitInfo.els,
                                audioInitInfo.elt,
                                audioInitInfo.elu
                        )
                );
                break;
            case 202:
                ahk.aib audioSenderInfo = (ahk.aib) msg.obj;
                if (audioSenderInfo == null) {
                    break;
                }
                mBus.post(
                        new AudioFrameEvent(
                                audioSenderInfo.eeb,
                                audioSenderInfo.eec
                        )
                );
                break;

            case 206:
                ahk.ajt playAudioStateInfo = (ahk.ajt) msg.obj;
                if (!LogUtil.isDebuggable()) {
                    LogUtil.debug(TAG, "onPlayAudioStateNotify playAudioStateInfo = " + playAudioStateInfo);
                }
                // The payload is read only for the log line above; the posted event carries no
                // fields from it.
                mBus.post(new PlayAudioStateEvent());

                break;
            case 208:
                ahk.aht audioCaptureErrorInfo = (ahk.aht) msg.obj;
                if (!LogUtil.isDebuggable()) {
                    LogUtil.debug(TAG, "onAudioCaptureErrorNotify AudioCaptureErrorInfo = " + audioCaptureErrorInfo);
                }
                // Builds the event from the ecw and ecx fields of the payload; there is no null
                // check on it in this case.
                mBus.post(new AudioCaptureErrorEvent(audioCaptureErrorInfo.ecw, audioCaptureErrorInfo.ecx));
                break;
            case 115:
                ahk.ahn mediaStreamInfo = (ahk.ahn) msg.obj;
                if (mediaStreamInfo == null) {
                    break;
                }
                // Passes the five payload fields positionally, in the order ebj through ebn, to
                // the event constructor.
                mBus.post(new AudioStreamEvent(mediaStreamInfo.ebj,
                        mediaStreamInfo.ebk,
                        mediaStreamInfo.ebl,
                        mediaStreamInfo.ebm,
                        mediaStreamInfo.ebn)
                );
                break;
            case 307:
                ahk.ajz streamInfo = (ahk.ajz) msg.obj;
                if (streamInfo == null) {
                    break;
                }
                mBus.post(new StreamEvent(streamInfo.etm, streamInfo.etn, streamInfo.eto));

                break;
            case 308:
                ahk.akb serverInfo = (ahk.akb) msg.obj;
                if (serverInfo == null) {
                    break;
                }
                mBus.post(new ServerEvent(serverInfo.etu, serverInfo.etv));

                break;
            case 304:
                ahk.ajs forwardStatusInfo = (ahk.ajs) msg.obj;
                if (forwardStatusInfo == null) {
                    break;
                }
                // The appId and status go to the info log before the event is posted, so they are
                // recorded whether or not a subscriber handles the event.
                LogUtil.info(TAG, "onNotifyForwardStatusInfo" + " appId:" + forwardStatusInfo.esl + ", status:" + forwardStatusInfo.esm);
                mBus.post(new ForwardStatusEvent(
                                forwardStatusInfo.esl,
                                forwardStatusInfo.esm,
                                forwardStatusInfo.esn,
                                forwardStatusInfo.eso
                        )
                );

                break;
            case 301:
                ahk.ajl dynamicIPDynamicNameInfo = (ahk.ajl) msg.obj;
                if (dynamicIPDynamicNameInfo == null) {
                    break;
                }
                // The three payload fields elw, elx and ely are copied into the event in that
                // order.
                mBus.post(new RtmpEvent(
                        dynamicIPDynamicNameInfo.elw,
                        dynamicIPDynamicNameInfo.elx,
                        dynamicIPDynamicNameInfo.ely
                ));

                break;
            case 116:
                ahk.aip flvHttpStatusNotify = (ahk.aip) msg.obj;
                if (flvHttpStatusNotify == null) {
                    break;
                }
                // This code only logs the uid, flvId, publishId and status read from the payload;
                // no event is posted for it.
                LogUtil.info(TAG, "onFlvHttpStatusNotify uid:" + flvHttpStatusNotify.ega
                                + ", flvId:" + flvHttpStatusNotify.egc
                                + ", publishId:" + flvHttpStatusNotify.egb
                                + ", status:" + flvHttpStatusNotify.egd
                );
                break;
            case 138:
                ahk.ait flvStatusInfo = (ahk.ait) msg.obj;
                if (flvStatusInfo == null) {
                    break;
                }
                mBus.post(new FlvStatusEvent(
                        flvStatusInfo.egx
                ));

                break;
            case 306:
                ahk.akg videoStateNotify = (ahk.akg) msg.obj;
                if (videoStateNotify == null) {
                    break;
                }
                mBus.post(new VideoStateEvent(
                        videoStateNotify.euq,
                        videoStateNotify.eur)
                );
                break;
            case 135:
                // This code only logs: msg.obj is not read and nothing is posted.
                LogUtil.info(TAG, "onUninstallSDK come");
                break;
            case 137:
                ahk.ajw uninstallVideoDecodeTime = (ahk.ajw) msg.obj;
                if (uninstallVideoDecodeTime == null) {
                    break;
                }
                // Only the etb field of the payload is forwarded in the event.
                mBus.post(new UninstallEvent(uninstallVideoDecodeTime.etb));

                break;
            case 303:
                ahk.akf publishStatusInfo = (ahk.akf) msg.obj;
                if (publishStatusInfo == null) {
                    break;
                }
                // As with the forward status above, appId and status are logged at info level
                // before the event is posted.
                LogUtil.info(TAG, "onRtmpPublishStatusInfo" + " appId:" + publishStatusInfo.euo + ", status:" + publishStatusInfo.eup);
                mBus.post(new RtmpPublishStatusEvent(
                                publishStatusInfo.euo,
                                publishStatusInfo.eup
                        )
                );
                break;
            case 113:
                ahk.ali videoDecodeSlowNotify = (ahk.ali) msg.obj;
                if (videoDecodeSlowNotify == null) {
                    break;
                }
                mBus.post(new VideoDecodeSlowEvent(
                                videoDecodeSlowNotify.ezz
                        )
                );
                break;
            case 119:
                ahk.ail encodeSlowNotify = (ahk.ail) msg.obj;
                if (encodeSlowNotify == null) {
                    break;
                }
                // This code also only logs, recording the efk value under the label encodeRate,
                // and posts nothing.
                LogUtil.info(TAG, "onEncodeSlowNotify encodeRate:" + encodeSlowNotify.efk);
                break;
            case 110:
                ahk.aih decodeSlowNotify = (ahk.aih) msg.obj;
                if (decodeSlowNotify == null) {
                    break;
                }
                // Logs only when the value labelled frameRate exceeds the one labelled decodeRate.
                // For example, 25 against 18 logs, while 20 against 20 or 15 against 18 stays
                // silent. No event is posted either way.
                if (decodeSlowNotify.eew > decodeSlowNotify.eex) {
                    LogUtil.info(TAG, "onDecodeSlowNotify streamId:" + decodeSlowNotify.eeu
                                    + ", bitRate:" + decodeSlowNotify.eev
                                    + ", frameRate:" + decodeSlowNotify.eew
                                    + ", decodeRate:" + decodeSlowNotify.eex
                                    + ", width:" + decodeSlowNotify.eey
                                    + ", height:" + decodeSlowNotify.eez
                    );
                }
                break;
            case 114:
                ahk.alq recvStatusNotify = (ahk.alq) msg.obj;
                if (recvStatusNotify == null) {
                    break;
                }
                // Forwards the fbf and fbg fields; a null payload ends the case above, so no empty
                // event is posted.
                mBus.post(new VideoRecvStatsEvent(
                        recvStatusNotify.fbf,
                        recvStatusNotify.fbg
                ));
                break;
        }
    }

    /**
     * Copies the thirteen fields of the nested ews object into a VideoPacketEventArgs in the order
     * the constructor takes them. Arguments are positional, so swapping two of the same type would
     * still compile but would mislabel the data. The method keeps no state and returns a new
     * object on each call.
     */
    private VideoPacketEventArgs convertVideoEncodedFrameInfoEventArgs(ahk.akx encodedFrameInfo) {
        // Its only caller, the case for code 309, checks encodedFrameInfo for null before calling,
        // so only the nested ews value is read here without a check.
        aax.adw value = encodedFrameInfo.ews;
        return new VideoPacketEventArgs
                (
                        value.cqo,
                        value.cqp,
                        value.cqq,
                        value.cqr,
                        value.cqs,
                        value.cqt,
                        value.cqu,
                        value.cqv,
                        value.cqw,
                        value.cqx,
                        value.cqy,
                        value.cqz,
                        value.cra
                );
    }
}
