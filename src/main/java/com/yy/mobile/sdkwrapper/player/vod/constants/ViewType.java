package com.yy.mobile.sdkwrapper.player.vod.constants;

/**
 * 播放器视图展示类型
 */
public @interface ViewType {
    /**
     * View types are plain ints 0 to 2, with no check against other values.
     */
    int VIEW_TYPE_0 = 0;
    int VIEW_TYPE_1 = 1;
    int VIEW_TYPE_2 = 2;
}
