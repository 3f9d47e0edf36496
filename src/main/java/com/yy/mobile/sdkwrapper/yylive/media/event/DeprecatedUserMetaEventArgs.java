/*
 * Deprecated holder of an int uid and an Integer-keyed meta map kept by reference;
 * UserMetaEventArgs carries a long uid instead.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

@Deprecated
public class DeprecatedUserMetaEventArgs {

    public final int uid;
    public final Map<Integer,Integer> metaData;

    public DeprecatedUserMetaEventArgs(final int uid, final Map<Integer, Integer> metaData) {
        this.uid = uid;
        this.metaData = metaData;
    }

}
