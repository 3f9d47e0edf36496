/*
 * Carries a login outcome as a success flag plus message text. Both are fixed at construction, and
 * the request action is typed to yield a Boolean.
 */
package com.garvato.core.reqaction;

import com.yy.mobile.model.RequestAction;

/**
 * <p>
 *     请求登陆返回的结果，参数是否成功
 */
public final class LoginResultParam implements RequestAction<Boolean> {

    private boolean success;
    /**
     * No check is made, so whatever the caller passes, including null, is returned unchanged.
     */
    private String message;

    public LoginResultParam(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    /**
     * 是否登陆成功
     * @return 返回是否成功
     */
    public final boolean isSuccess() {
        return success;
    }

    /**
     * 返回消息
     * @return  返回消息文字
     */
    public final String getMessage() {
        return message;
    }


}
