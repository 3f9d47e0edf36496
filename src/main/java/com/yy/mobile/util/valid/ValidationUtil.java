package com.yy.mobile.util.valid;

import android.text.TextUtils;

import com.yy.mobile.sdkwrapper.player.vod.PlayInfo;

/**
 * Checks of what a player is asked to play.
 */
public class ValidationUtil {

    public static boolean isInvalidPlayInfo(PlayInfo playInfo) {
        return playInfo == null;
    }

    public static boolean isEmptyUrl(String url) {
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim());
    }
}
