package com.yy.mobile.sdkwrapper.login.event;

import com.yy.mobile.bizmodel.login.LoginResType;

/**
 * A login failed: the kind and the server's code.
 */
public class LoginResEvent {

    public final LoginResType type;
    public final int code;

    public LoginResEvent(LoginResType type, int code) {
        this.type = type;
        this.code = code;
    }
}
