/*
 * Groups three callback interfaces for media events: one for recording (push) streams, one for
 * playback (pull) streams, and a deprecated legacy one. Implementers receive plain int codes,
 * sizes and timestamps, plus one string argument in the legacy event.
 */
package com.garvato.core.media.yyproto;

/**
 *
 * 回调接口
 *
 */
public class MediaProtoCallbacks {
    /**
     * 推流回调接口
     */
    public interface RecorderListener {
        void onRecordStart();

        void onRecordStop(int reason, int timeStamp);

        void onRecordProgress(int fileSize, int timeStamp);

        void onRecordError(int errCode, int extra);
    }

    /**
     * 拉流回调接口
     */
    public interface PlayerListener {
        void onStreamStart();

        void onStreamError(int errCode, int extra);

        void onStreamProgress(int fileSize, int timeStamp);

        void onFrameSize(int width, int height, int strSeq);
    }

    /**
     * Deprecated, so implementing or referencing it raises a compiler warning.
     */
    @Deprecated
    public interface LegacyListener {
        void onLegacyStart(int iTag);

        void onLegacyStop(int iTag);

        void onLegacyEvent(int iEvent, int iArg1, int iArg2, String sArg);
    }
}
