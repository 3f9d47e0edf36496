/*
 * Carries only the error code of tearing down a temporary channel; the no-argument constructor
 * leaves it at 0.
 */
package com.yy.mobile.sdkwrapper.login.event;

/**
 * The answer to destroying a temporary channel.
 */
public class DestroyTempChannelEventArgs {

    public int errorCode;

    public DestroyTempChannelEventArgs() {
    }

    public DestroyTempChannelEventArgs(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "DestroyTempChannelEventArgs{" + "errorCode=" + errorCode + "}";
    }
}
