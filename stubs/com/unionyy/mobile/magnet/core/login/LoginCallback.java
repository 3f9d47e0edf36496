// Stand-in for the magnet sign-in SDK (plain): the answer to one login call.
package com.unionyy.mobile.magnet.core.login;

public interface LoginCallback {
    void onSuccess(long yyUid, String ticket, boolean isNewUser);

    void onFail(String reason);
}
