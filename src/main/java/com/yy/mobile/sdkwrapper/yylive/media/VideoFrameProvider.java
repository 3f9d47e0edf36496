/*
 * Contract for a source of video frames: playback and render ranges, readiness, frame geometry and
 * counters, per-index frame buffers, cropping, an attachable sink and release.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import java.nio.ByteBuffer;

public interface VideoFrameProvider {
    /**
     * Five state codes, numbered 0 to 4 in order from idle to stopped.
     */
    int STATE_IDLE = 0;
    int STATE_READY = 1;
    int STATE_PLAYING = 2;
    int STATE_PAUSED = 3;
    int STATE_STOPPED = 4;

    boolean setPlaybackRange(long left, long width);

    boolean setRenderRange(long left, long width);

    boolean isReady();

    ByteBuffer getBuffer();

    int getWidth();

    int getHeight();

    int getStride();

    int getFormat();

    int getFrameCount();

    int getDecodedCount();

    int getRenderedCount();

    int getDroppedCount();

    int getLatency();

    int getRotation();

    int getFps();

    ByteBuffer fillFrameBuffer(int frameIndex, int rotation, int width, int height);

    void setCropCoordinates(int top, int topX, int top1, int topX2, int bottom, int bottomX, int bottom1, int bottomX2);

    void release();

    boolean attachSink(VideoFrameSink sink);

    class Factory {
        /**
         * Returns a new VideoFrameProviderImpl on every call and passes useDecoder to its
         * constructor.
         */
        public static VideoFrameProvider create(boolean useDecoder) {
            return new VideoFrameProviderImpl(useDecoder);
        }
    }
}
