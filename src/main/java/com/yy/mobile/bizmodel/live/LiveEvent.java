package com.yy.mobile.bizmodel.live;

import android.util.SparseArray;

/**
 * A record the live SDK sends as props (key to bytes): a channel, a user and so on.
 */
public class LiveEvent {

    protected final SparseArray<byte[]> props;

    public LiveEvent(SparseArray<byte[]> props) {
        this.props = props == null ? new SparseArray<byte[]>() : props;
    }

    /** The prop's bytes, or null when it is missing. */
    public byte[] getProp(int key) {
        return props.get(key);
    }
}
