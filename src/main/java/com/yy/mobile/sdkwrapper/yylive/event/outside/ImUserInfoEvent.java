package com.yy.mobile.sdkwrapper.yylive.event.outside;

import com.yy.mobile.bizmodel.live.ImUserInfo;
import java.util.List;

/**
 * The answer to an IM user query; context is the query's key.
 */
public class ImUserInfoEvent {

    public final String context;
    public final int result;
    public final List<ImUserInfo> users;

    public ImUserInfoEvent(String context, int result, List<ImUserInfo> users) {
        this.context = context;
        this.result = result;
        this.users = users;
    }
}
