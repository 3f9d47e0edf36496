package com.yy.mobile.bizmodel.live;

import android.util.SparseArray;

/**
 * A user in a channel: the uid and the props the session sends for the user.
 */
public class UserInfo extends LiveEvent {

    public final long uid;

    public UserInfo(long uid, SparseArray<byte[]> props) {
        super(props);
        this.uid = uid;
    }
}
