/*
 * Integer error codes 256 through 259 for the on-demand player's failure cases.
 */
package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 错误码
 */
public @interface ErrorCode {
    int PLAY_INFO_NULL = 256;
    int PLAYER_RELEASED = 257;
    int URL_EMPTY = 258;
    int FILE_NOT_EXIST = 259;
}
