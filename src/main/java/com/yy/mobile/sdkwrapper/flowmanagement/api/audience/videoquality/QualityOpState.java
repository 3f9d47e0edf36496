package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality;

/**
 * The state of the last quality or line switch.
 */
public enum QualityOpState {
    INIT, SWITCHING, SWITCH_SUCCESS, SWITCH_FAILED
}
