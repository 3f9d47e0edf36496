package com.yy.mobile.bizmodel.login;

/**
 * The third-party account a login went through; None for the app's own login.
 */
public enum ThirdType {
    None
}
