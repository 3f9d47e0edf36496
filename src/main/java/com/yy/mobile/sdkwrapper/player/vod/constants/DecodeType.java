/*
 * Integer codes selecting software (0) or hardware (1) decoding for playback.
 */
package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 解码方式
 */
public @interface DecodeType {
    int SOFTWARE = 0;
    int HARDWARE = 1;
}
