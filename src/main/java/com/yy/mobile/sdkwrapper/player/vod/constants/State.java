/*
 * Integer codes 0 to 6 for the on-demand player's states, from ready through error.
 */
package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 点播播放器状态
 */
public @interface State {
    int READY = 0;
    int BUFFERING = 1;
    int PLAYING = 2;
    int ENDED = 3;
    int PAUSED = 4;
    int STOPPED = 5;
    int ERROR = 6;
}
