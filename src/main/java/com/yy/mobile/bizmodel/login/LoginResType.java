package com.yy.mobile.bizmodel.login;

/**
 * The outcome of a login attempt, from the login server's result code.
 */
public enum LoginResType {
    LoginSuccess,
    ResAuth,
    Apkickoff,
    Timeout,
    NetBroken
}
