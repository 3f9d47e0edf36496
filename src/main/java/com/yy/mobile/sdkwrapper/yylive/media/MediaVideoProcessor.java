/*
 * Implements MediaProcessor as an enum singleton and passes almost every call to the media object
 * returned by IMediaVideoSDK, adapting argument and callback types where they differ. Voice on/off
 * and render volume display go to AudioApi instead. The only state kept here is the last
 * video-live adapter and three gain arrays. setSoundEffectParam fills those arrays from JSON and
 * then pushes them to the equalizer, reverb and compressor.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import android.text.TextUtils;

import com.duowan.mobile.media.SpeechMsgPlayer;
import com.duowan.mobile.media.SpeechMsgRecorder;
import com.google.gson.Gson;
import com.medialib.video.IChannelSessionCallback;
import com.medialib.video.IVideoLiveCallback;
import com.yy.IMediaVideo;
import com.yy.IMediaVideoSDK;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioApi;
import com.yy.mobile.sdkwrapper.yylive.media.ui.VideoLiveListener;
import com.yy.mobile.sdkwrapper.yylive.media.ui.VideoLiveListenerAdapter;
import com.yy.mobile.util.log.Logger;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.garvato.core.media.yyproto.MediaCallbacks;

import java.util.ArrayList;
import java.util.Map;

enum MediaVideoProcessor implements MediaProcessor {
    /**
     * Sole instance. Java creates one enum constant per class loader, so the gain arrays and the
     * callback field are shared by every caller.
     */
    INSTANCE;

    private static final String TAG = "MediaVideoProcessor";

    /**
     * Created once and reused for every JSON parse in setSoundEffectParam.
     */
    private Gson mGson = new Gson();
    // 音效参数
    private int[] mEqGains = new int[11]; // 均衡
    /**
     * The sizes 11, 9 and 6 match the caps in setSoundEffectParam and the minimum lengths that
     * setReverbExParameter(int[]) and setCompressorParam require.
     */
    private int[] mReverbExGains = new int[9]; // 混响
    /**
     * Values persist between calls: a slot that a shorter list does not overwrite keeps its
     * earlier value.
     */
    private int[] mCompressorGains = new int[6]; // 压缩和效提升

    private MediaListener mListenerWrapper;
    /**
     * Holds the adapter last handed to the SDK, or null after a null listener was set.
     */
    private IVideoLiveCallback mVideoLiveCallback;

    /**
     * Looked up on every call rather than cached, so each method reaches whatever media object the
     * SDK instance returns at that moment.
     */
    private IMediaVideo getMedia() {
        return IMediaVideoSDK.instance().getMedia();
    }

    @Override
    public final void  setServiceType(int iServiceType) {
        getMedia().setServiceType(iServiceType);
    }

    @Override
    public final int  getTickCount() {
        return getMedia().getTickCount();
    }

    @Override
    public final int  getActuallyBitrate() {
        return getMedia().getActuallyBitrate();
    }

    @Override
    public final int  getActuallyFps() {
        return getMedia().getActuallyFps();
    }

    @Override
    public final int  setBitRate(int bitRate) {
        return getMedia().setBitRate(bitRate);
    }

    @Override
    public final boolean setVirtualSpeakerVolume(int volume) {
        return getMedia().SetVirtualSpeakerVolume(volume);
    }

    @Override
    public final boolean setVirtualMicVolume(int volume) {
        return  getMedia().SetVirtualMicVolume(volume);
    }

    @Override
    public final boolean  setLoudspeakerStatus(boolean enable) {
        return getMedia().setLoudspeakerStatus(enable);
    }

    @Override
    public final boolean  getLoudspeakerStatus() {
        return getMedia().getLoudspeakerStatus();
    }

    @Override
    public final void  setFlvParam(int width, long avgBitrate, int audioSlice, int videoSlice, String audioCodec, int stereo, int instantaneousSampleRate) {
        getMedia().setFlvParam(width, avgBitrate, audioSlice, videoSlice, audioCodec, stereo, instantaneousSampleRate);
    }

    @Override
    public final void  join(long channelId, long subId) {
        getMedia().join(channelId, subId);
    }

    @Override
    public final void  joinMedia() {
        getMedia().joinMedia();
    }

    @Override
    public final void  leave() {
        getMedia().leave();
    }

    @Override
    public final void  switchVoice(boolean on) {
        Logger.info(TAG, "switchVoice:" + on);
        if(on)
            AudioApi.getInstance().openAudio();
        else
            AudioApi.getInstance().closeAudio();
    }

    @Override
    public final void  diagnoseAudio(int type) {
        getMedia().diagnoseAudio(type);
    }



    @Override
    public final void onAppBackground(boolean background) {
        getMedia().onAppBackground(background);
    }

    @Override
    public final void  notifyRtmpStream(int timeforiframe, boolean enableAutoKeyFrame, Map<String, String> config) {
        getMedia().notifyRtmpStream( timeforiframe,  enableAutoKeyFrame,  config);
    }

    @Override
    public final void  setAudioMode(boolean recorder) {
        getMedia().setAudioMode(recorder);
    }

    @Override
    public final void  startAudioPreview() {
        getMedia().StartAudioPreview();
    }

    @Override
    public final void  stopAudioPreview() {
        getMedia().StopAudioPreview();
    }

    @Override
    public final void startRecordSpeechMsg(String fileName, final MediaCallbacks.SpeechRecordCallback callback) {
        getMedia().startRecordSpeechMsg(fileName, new SpeechMsgRecorder.SpeechMsgRecorderNotify() {

            @Override
            public void OnAudioVolumeVisual(int audioLevel, int dataLength) {
                if (callback != null)
                    callback.onAudioVolumeVisual(audioLevel, dataLength);
            }

            @Override
            public void OnAudioRecordError() {
                if (callback != null)
                    callback.onAudioRecordError();
            }

            @Override
            public void OnStopRecordData(int sampleSizeMS, int sampleNum) {
                if (callback != null)
                    callback.onStopRecordData(sampleSizeMS, sampleNum);
            }

            @Override
            public void OnReachMaxDuration(int sampleSizeMS, int sampleNum) {
                if (callback != null)
                    callback.onReachMaxDuration(sampleSizeMS, sampleNum);
            }
        });
    }

    @Override
    public final void stopRecordSpeechMsg() {
        getMedia().stopRecordSpeechMsg();
    }

    @Override
    public final void  setRecordSpeechMsgParameter(int maxRecordTimeS, int speechAmplifier) {
        getMedia().setRecordSpeechMsgParameter(maxRecordTimeS, speechAmplifier);
    }

    @Override
    public final long getRecordedFileTime(String filePath) {
        return getMedia().getRecordedFileTime(filePath);
    }

    @Override
    public final void startPlaySpeechMsg(String fileName, final MediaCallbacks.SpeechPlayCallback callback) {
        getMedia().startPlaySpeechMsg(fileName, new SpeechMsgPlayer.SpeechMsgPlayerNotify() {

            @Override
            public void OnAudioPlayStatus(int playLevel1, int playLevel2,
                                          int playLen) {
                if (callback != null)
                    callback.onAudioPlayStatus(playLevel1, playLevel2, playLen);
            }

            @Override
            public void OnAudioPlayError() {
                if (callback != null)
                    callback.onAudioPlayError();
            }

            @Override
            public void OnStopPlayData(int dataSize, int dataLen) {
                if (callback != null)
                    callback.onStopPlayData(dataSize, dataLen);
            }

            @Override
            public void OnReachMaxPlayTime(int dataSize, int dataLen) {
                if (callback != null)
                    callback.onReachMaxPlayTime(dataSize, dataLen);
            }
        });
    }

    @Override
    public final void stopPlaySpeechMsg() {
        getMedia().stopPlaySpeechMsg();
    }

    @Override
    public final void pushEncodedAudioData(byte[] audioData, int startOffset, int totalLen, int audioStreamSN) {
        getMedia().pushEncodedAudioData(audioData, startOffset, totalLen, audioStreamSN);
    }

    @Override
    public final void pushPcmAudioData(byte[] audioData, int startOffset, int totalLen, int audioStreamSN) {
        getMedia().pushPcmAudioData(audioData, startOffset, totalLen, audioStreamSN);
    }

    @Override
    public final void pushOuterAudioData(byte[] bitStreamData, int channel, int sampleCount, int sampleRate) {
        getMedia().PushOuterAudioData(bitStreamData, channel, sampleCount, sampleRate);
    }

    @Override
    public void setReverbExParameter(float decayHFRatio, float decayTime, float dryGain, float height, float reflectDelayMs, float reflectGain, float reverbDelay, float roomSize, float wetGain) {
        getMedia().setReverbExParameter(decayHFRatio, decayTime, dryGain, height, reflectDelayMs, reflectGain, reverbDelay, roomSize, wetGain);
    }

    @Override
    public void setReverbParameter(float AmplifyDB, float DecayTime, float HFReference,float DiffuModeCoef, float HFAbsorb, float ModCoef, float Reflect) {
        getMedia().setReverbParameter(AmplifyDB, DecayTime, HFReference, DiffuModeCoef, HFAbsorb, ModCoef, Reflect);
    }

    @Override
    public void enableReverb(boolean isEnable) {
        getMedia().EnableReverbEx(isEnable);
    }

    @Override
    public void enableVoiceChanger(boolean enable) {
        getMedia().EnableVoiceChanger(enable);
    }

    @Override
    public void setVoiceChangeSemitone(int lPitch) {
        getMedia().SetVoiceChangeSemitone(lPitch);
    }

    @Override
    public void setReverbMode(int lMode) {
        getMedia().SetReverbMode(lMode);
    }

    @Override
    public void setVeoMode(int lMode) {
        getMedia().SetVeoMode(lMode);
    }

    @Override
    public void setBeatTrackDelay(int level) {
        getMedia().SetBeatTrackDelay(level);
    }

    @Override
    public void enableBeatTrackCallBack(boolean enable) {
        getMedia().EnableBeatTrackCallBack(enable);
    }

    @Override
    public void enableReverbEx(boolean enable) {
        getMedia().EnableReverbEx(enable);
    }

    @Override
    public void enableVoiceChangerEx(boolean enable) {
        getMedia().EnableVoiceChangerEx(enable);
    }

    @Override
    public void setVoiceChangeSemitoneEx(int lPitch) {
        getMedia().SetVoiceChangeSemitoneEx(lPitch);
    }

    @Override
    public void setReverbExMode(int lMode) {
        getMedia().SetReverbExMode(lMode);
    }

    @Override
    public void enableRenderVolumeDisplay(boolean enable) {
        AudioApi.getInstance().enableRenderVolumeDisplay(enable);
    }

    @Override
    public final void setConfigs(int target, Map<Integer, Integer> params) {
        getMedia().setConfigs(target, params);
    }

    @Override
    public final int  getConfig(int param) {
        return getMedia().getConfig(param);
    }

    @Override
    public final int  getRunningData(int runtags) {
        return getMedia().getRunningData(runtags);
    }

    @Override
    public final void  updateEncoderInfo(int iVideoBps, int iAudioBps, int iVideoFps, int iAudioFps, int iWeightPercent) {
        getMedia().updateEncoderInfo(iVideoBps, iAudioBps, iVideoFps, iAudioFps, iWeightPercent);
    }

    @Override
    public final void  setPublishRtmpParam(Boolean microver, String recorderType, String recorderVersion) {
        getMedia().setPublishRtmpParam(microver, recorderType, recorderVersion);
    }

    @Override
    public final void  joinLocalMedia(int localPorxyId) {
        getMedia().joinLocalMedia(localPorxyId);
    }

    @Override
    public final void  leaveLocalMedia(int localPorxyId) {
        getMedia().leaveLocalMedia(localPorxyId);
    }

    @Override
    public final void  setRtmpPublishExtraParam(int type, Map<String, String> extraParam) {
        getMedia().setRtmpPublishExtraParam(type, extraParam);
    }

    @Override
    public final int  getPublishInitialBitRate(int type, int width) {
        return getMedia().getPublishInitialBitRate(type, width);
    }

    @Override
    public final void  sidForward(int flag, long uid, long sid, int streamType, boolean isSubChannel, long loginuid) {
        getMedia().sidForward(flag, uid, sid,streamType, isSubChannel, loginuid);
    }

    @Override
    public final void sidForward(int flag, long uid, long sid, int streamType, boolean isSubChannel) {
        getMedia().sidForward(flag, uid, sid, streamType, isSubChannel);
    }

    @Override
    public final void invokeRtmpServer(boolean publish, boolean isStart, Map<String, String> config) {
        getMedia().invokeRtmpServer(publish, isStart, config);
    }

    @Override
    public final void operateRtmpClient(long recorderUid, int mode, Map<String, String> config) {
        getMedia().operateRtmpClient(recorderUid, mode, config);
    }

    @Override
    public final void setMixStreamConfig(int mode, int width, int height, int offlinePicId, Map<Long, MediaConfigConverter.VideoLayoutConfig> mixMap) {
        getMedia().setMixStreamConfig(mode, width, height, offlinePicId, MediaConfigConverter.toVideoLayoutMap(mixMap));
    }

    @Override
    public final void addMsgHandler(MessageHandler handler) {
        getMedia().addMsgHandler(handler.getHandler());
    }

    @Override
    public final void removeMsgHandler(MessageHandler handler) {
        getMedia().removeMsgHandler(handler.getHandler());
    }

    @Override
    public final void onNetworkStateChange(int netType) {
        getMedia().onNetworkStateChange(netType);
    }

    @Override
    public final void addRenderFrameBuffer(YYRenderFrameBuffer renderFrameBuffer) {
        getMedia().addRenderFrameBuffer(renderFrameBuffer);
    }

    @Override
    public final void removeRenderFrameBuffer(YYRenderFrameBuffer renderRrameBuffer) {
        getMedia().removeRenderFrameBuffer(renderRrameBuffer);
    }

    @Override
    public final void notifyPlayStatus(long mode, long processId, int playStatus) {
        getMedia().notifyPlayStatus(mode, processId, playStatus);
    }

    @Override
    public final void notifyEncodeSlow(float actualEncodeFps) {
        getMedia().notifyEncodeSlow(actualEncodeFps);
    }

    @Override
    public final void notifyHardwareCodecConfigured(boolean streamPreviewInDefinition, boolean singlePreviewInDefinition,
                                                    boolean configured, boolean osVersionLessAndroid43) {
        getMedia().notifyHardwareCodecConfigured(streamPreviewInDefinition, singlePreviewInDefinition, configured, osVersionLessAndroid43);
    }

    @Override
    public final void onViewPlayEventNotify(long event, long value, int position, long phoneId) {
        getMedia().onViewPlayEventNotify(event, value, position, phoneId);
    }

    @Override
    public final void onVideoRenderNotify(ArrayList<VideoRenderNotify> vRenderNotifyList) {
        getMedia().onVideoRenderNotify(vRenderNotifyList);
    }

    @Override
    public final void onFirstFrameRenderNotify(long position, long processId, long stream, long ts, int width) {
        getMedia().onFirstFrameRenderNotify(position, processId, stream, ts, width);
    }

    @Override
    public final void onCoefficientOfVariationOfRenderInterval(long renderCount, long low, long mid, double avgFrameRate) {
        getMedia().onCoefficientOfVariationOfRenderInterval(renderCount, low, mid, avgFrameRate);
    }

    @Override
    public final void setChannelSessionCallback(IChannelSessionCallback callback) {
        getMedia().setChannelSessionCallback(callback);
    }

    @Override
    public final void setVideoLiveCallback(VideoLiveListener listener) {
        // Each non-null listener gets a new adapter, which replaces the earlier one.
        if (listener != null) {
            mVideoLiveCallback = new VideoLiveListenerAdapter(listener);
        }
        else {
            mVideoLiveCallback = null;
        }
        // Also called when the listener is null, which hands null to the SDK.
        getMedia().setVideoLiveCallback(mVideoLiveCallback);
    }

    @Override
    public void updateByAppGround(boolean bByAppBackground) {
        getMedia().updateByAppGround(bByAppBackground);
    }

    @Override
    public final void joinMedia(long topSid, long subSid) {
        Logger.info(TAG, "join media only");
        getMedia().join(topSid, subSid);
    }

    @Override
    public void releaseTransMedia(MessageHandler handler) {
        if (handler != null) {
            getMedia().removeMsgHandler(handler.getHandler());
        }
        getMedia().leave();
        getMedia().deInit();
    }

    @Override
    public void enableDenoise(boolean enable) {
        getMedia().EnableDenoise(enable);
    }

    @Override
    public boolean isDenoiseEnabled() {
        return getMedia().IsDenoiseEnabled();
    }


    @Override
    public void enableEqualizer(boolean enable) {
        getMedia().EnableEqualizer(enable);
    }

    @Override
    public void enableCompressor(boolean enable) {
        getMedia().EnableCompressor(enable);
    }

    @Override
    public void setEqGains(int[] gains) {
        Logger.info(TAG, "#setEqGains params.length = %d", gains.length);

        getMedia().SetEqGains(gains);
    }

    @Override
    public void setCompressorParam(int[] params) {
        Logger.info(TAG, "#setCompressorParam params.length = %d", params.length);

        if (params.length >= 6) {
            int band = params[0];
            int threshold = params[1];
            int ratio = params[2];
            int attackMs = params[3];
            int decayMs = params[4];
            int makeUpDb = params[5];

            getMedia().SetCompressorParam(band, threshold, ratio, attackMs, decayMs, makeUpDb);
        }
    }

    @Override
    public void setReverbExParameter(int[] params) {
        Logger.info(TAG, "#setReverbExParameter params.length = %d", params.length);

        if (params.length >= 9) {
            float decayHFRatio = params[0];
            float decayTime = params[1];
            float dryGain = params[2];
            float height = params[3];
            float reflectDelayMs = params[4];
            float reflectGain = params[5];
            float reverbDelay = params[6];
            float roomSize = params[7];
            float wetGain = params[8];

            getMedia().setReverbExParameter(decayHFRatio, decayTime, dryGain, height, reflectDelayMs, reflectGain, reverbDelay, roomSize, wetGain);
        }
    }

    @Override
    public void setSoundEffectParam(String param) {
        Logger.info(TAG, "#setSoundEffectParam param = %s", param);

        // Null or empty input returns before parsing, so neither the arrays nor the SDK change.
        if (mGson == null || TextUtils.isEmpty(param)) {
            return;
        }

        // Gson throws on malformed JSON and that is not caught here. A JSON null literal yields
        // null, which is ignored below.
        SoundEffectModel model = mGson.fromJson(param, SoundEffectModel.class);
        if (model == null) {
            return;
        }

        // Copies at most 11 equalizer values into the shared array. With 4 values, slots 4 to 10
        // keep what an earlier call left, or zero at first. The reverb and compressor copies below
        // follow the same pattern with caps of 9 and 6.
        int eqSize = model.mEqGains.size() > 11 ? 11 : model.mEqGains.size();
        for (int i = 0; i < eqSize; i++) {
            mEqGains[i] = model.mEqGains.get(i);
        }

        int reverbExSize = model.mReverbExGains.size() > 9 ? 9 : model.mReverbExGains.size();
        for (int i = 0; i < reverbExSize; i++) {
            mReverbExGains[i] = model.mReverbExGains.get(i);
        }

        int compressorSize = model.mCompressorGains.size() > 6 ? 6 : model.mCompressorGains.size();
        for (int i = 0; i < compressorSize; i++) {
            mCompressorGains[i] = model.mCompressorGains.get(i);
        }

        // All three effects are switched on or off first. Parameters are then pushed only for the
        // enabled ones, so nothing is sent for a disabled effect.
        enableEqualizer(model.mEnableEqualizer);
        enableReverb(model.mEnableReverbEx);
        enableCompressor(model.mEnableCompressor);

        if (model.mEnableEqualizer) {
            setEqGains(mEqGains);
        }

        if (model.mEnableReverbEx) {
            // The arrays always hold 9 and 6 values, so the length checks in setReverbExParameter
            // and setCompressorParam always pass from here.
            setReverbExParameter(mReverbExGains);
        }

        if (model.mEnableCompressor) {
            setCompressorParam(mCompressorGains);
        }
    }
    @Override
    public void vodMuteLiveAudio(boolean mute) {
        getMedia().vodMuteLiveAudio(mute);
    }
}
