/*
 * Immutable: the one state is fixed at construction and read directly from the field.
 */
package com.yy.mobile.sdkwrapper.login.event;

import com.yy.mobile.bizmodel.login.LoginStateType;

/**
 * The login link's state changed.
 */
public class LoginStateEvent {

    public final LoginStateType state;

    public LoginStateEvent(LoginStateType state) {
        this.state = state;
    }
}
