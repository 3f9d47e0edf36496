/*
 * Each of the three scale modes carries one fixed ILivePlayer.ScaleMode from the live kit, read
 * back through toFlowScaleMode when the player is configured.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

import com.yy.yylivekit.ILivePlayer;

/**
 * How the video fills its view.
 */
public enum VideoScaleMode {
    FILL_PARENT(ILivePlayer.ScaleMode.FillParent),
    ASPECT_FIT(ILivePlayer.ScaleMode.AspectFit),
    CLIP_TO_BOUNDS(ILivePlayer.ScaleMode.ClipToBounds);

    private final ILivePlayer.ScaleMode flowScaleMode;

    VideoScaleMode(ILivePlayer.ScaleMode flowScaleMode) {
        this.flowScaleMode = flowScaleMode;
    }

    /** The live kit's scale mode. */
    public ILivePlayer.ScaleMode toFlowScaleMode() {
        return flowScaleMode;
    }
}
