/*
 * Fetches the live object from the engine on the first request and caches it in a static field for
 * later calls.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.common;

import com.yy.yylivekit.YLKEngine;
import com.yy.yylivekit.YLKLive;

public class LiveProvider {

    private static YLKLive live;

    public static YLKLive getLive() {
        if (live == null) {
            live = YLKEngine.getLive();
        }
        return live;
    }

}
