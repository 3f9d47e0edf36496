package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 错误码
 */
public @interface ErrorCode {
    /**
     * Error codes start at 256, so they never clash with the small state values declared in State.
     */
    int ERROR_CODE_0 = 256;
    int ERROR_CODE_1 = 257;
    int ERROR_CODE_2 = 258;
    int ERROR_CODE_3 = 259;
}
