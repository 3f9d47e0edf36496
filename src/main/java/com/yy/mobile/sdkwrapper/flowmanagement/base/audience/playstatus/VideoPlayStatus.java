package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

/**
 * The play status of a stream.
 */
public enum VideoPlayStatus {
    LOADING, PLAYING, STOP
}
