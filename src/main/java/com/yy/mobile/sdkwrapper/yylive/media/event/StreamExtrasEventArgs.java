/*
 * Immutable long uid and int reason with a string-to-string extras map kept by reference, so later
 * changes to the caller's map show through.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

public class StreamExtrasEventArgs {

    /**
     * Constants 0 through 4, not checked against reason by this class.
     */
    public static class ReasonCodes {
        public static final int STATE_0 = 0;
        public static final int STATE_1 = STATE_0 + 1;
        public static final int STATE_2 = STATE_1 + 1;
        public static final int STATE_3 = STATE_2 + 1;
        public static final int STATE_4 = STATE_3 + 1;
    }

    public final long uid;
    public final int reason;
    public final Map<String, String> extras;

    public StreamExtrasEventArgs(final long uid, final int reason, final Map<String, String> extras) {
        this.uid = uid;
        this.reason = reason;
        this.extras = extras;
    }

}
