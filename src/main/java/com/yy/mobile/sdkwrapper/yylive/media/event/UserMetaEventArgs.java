/*
 * Immutable long uid with an Integer-keyed meta map kept by reference.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

public class UserMetaEventArgs {

    /**
     * Constants 0 through 4; the class does not tie them to metaData keys or values.
     */
    public static class MetaTypes {
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = TYPE_0 + 1;
        public static final int TYPE_2 = TYPE_1 + 1;
        public static final int TYPE_3 = TYPE_2 + 1;
        public static final int TYPE_4 = TYPE_3 + 1;
    }

    public final long uid;
    public final Map<Integer,Integer> metaData;

    public UserMetaEventArgs(final long uid, final Map<Integer, Integer> metaData) {
        this.uid = uid;
        this.metaData = metaData;
    }

}
