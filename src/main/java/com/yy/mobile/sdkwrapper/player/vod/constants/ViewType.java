/*
 * Integer codes 0 to 2 choosing which kind of view shows the player.
 */
package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 播放器视图展示类型
 */
public @interface ViewType {
    int DEFAULT = 0;
    int TEXTURE_VIEW = 1;
    int SURFACE_VIEW = 2;
}
