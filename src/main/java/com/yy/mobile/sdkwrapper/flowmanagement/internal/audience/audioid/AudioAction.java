/*
 * Base type for the audio play and stop commands, each named through getName().
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.audioid;

public abstract class AudioAction {
    /**
     * 执行音频动作
     * @return 按本动作处理的播放者数量
     */
    public abstract int execute();

    public abstract String getName();

}
