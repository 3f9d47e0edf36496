/*
 * Implements the older stream API by handing every call unchanged to the VideoStreamCompatImpl
 * instance, taken once when this manager is built. It adds no state or checks of its own, so every
 * result, even for an unknown uid or mic position, is whatever that instance returns. A holder
 * class makes the single instance lazily.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.PlayInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.streamcompat.VideoStreamCompatImpl;

/**
 * Entry to the channel's video streams in the terms of the older stream API.
 */
public class StreamCompatManager implements VideoStreamCompat {
    /**
     * Bound at construction, so it is the instance VideoStreamCompatImpl.getInstance returned when
     * this manager was first requested.
     */
    private final VideoStreamCompat delegate = VideoStreamCompatImpl.getInstance();

    @Override
    public int getVideoStreamListSize() {
        return delegate.getVideoStreamListSize();
    }

    @Override
    public long getFirstVideoStreamUid() {
        return delegate.getFirstVideoStreamUid();
    }

    @Override
    public long getSecondVideoStreamUid() {
        return delegate.getSecondVideoStreamUid();
    }

    @Override
    public long getUidByMicPos(int micPos) {
        return delegate.getUidByMicPos(micPos);
    }

    @Override
    public boolean hasVideoStream(long uid) {
        return delegate.hasVideoStream(uid);
    }

    @Override
    public PlayInfo getFistMicVideoPlayInfo() {
        return delegate.getFistMicVideoPlayInfo();
    }

    @Override
    public int getVideoAppId() {
        return delegate.getVideoAppId();
    }

    public static StreamCompatManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final StreamCompatManager INSTANCE = new StreamCompatManager();
    }

    private StreamCompatManager() {
    }
}
