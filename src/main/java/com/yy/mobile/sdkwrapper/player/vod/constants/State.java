package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 点播播放器状态
 */
public @interface State {
    /**
     * States are plain ints 0 to 6; nothing enforces the range, so a caller can pass any int.
     */
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
    int STATE_6 = 6;
}
