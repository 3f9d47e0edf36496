package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityOpState;

/**
 * Told the state of a quality or line switch.
 */
public interface QualityOpStateListener {
    void onQualityOpStateChanged(QualityOpState oldState, QualityOpState newState);
}
