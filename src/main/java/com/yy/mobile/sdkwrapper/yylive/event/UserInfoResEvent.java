/*
 * It does not extend ChannelEvent, so it holds its own context string beside the result code, the
 * info map and the uid.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.Map;

/**
 * The answer to a mobile user info query.
 */
public class UserInfoResEvent {

    public final int resCode;
    public final Map<String, String> userInfo;
    public final long uid;
    public final String context;

    public UserInfoResEvent(int resCode, Map<String, String> userInfo, long uid, String context) {
        this.resCode = resCode;
        this.userInfo = userInfo;
        this.uid = uid;
        this.context = context;
    }
}
