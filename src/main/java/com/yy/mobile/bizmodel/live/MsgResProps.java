package com.yy.mobile.bizmodel.live;

import android.util.SparseArray;

/**
 * The ext props of a chat message's send feedback.
 */
public class MsgResProps {

    public final SparseArray<byte[]> props;

    public MsgResProps(SparseArray<byte[]> props) {
        this.props = props;
    }
}
