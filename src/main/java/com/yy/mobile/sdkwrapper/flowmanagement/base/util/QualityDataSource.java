package com.yy.mobile.sdkwrapper.flowmanagement.base.util;

/**
 * A holder of quality data that depends on the channel: told when the channel state changes.
 */
public interface QualityDataSource {
    void onChannelStateChanged(String reason);
}
