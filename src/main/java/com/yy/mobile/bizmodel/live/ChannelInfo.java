package com.yy.mobile.bizmodel.live;

import android.util.SparseArray;

/**
 * A channel or sub-channel as the session describes it, by props.
 */
public class ChannelInfo extends LiveEvent {

    public ChannelInfo(SparseArray<byte[]> props) {
        super(props);
    }
}
