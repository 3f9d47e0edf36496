package com.yy.mobile.sdkwrapper.yylive.utils;

import com.yy.videoplayer.decoder.VideoConstant;

/**
 * The app's names for media SDK constants, and their conversion to the SDK's.
 */
public class ConstantsWrapper {

    /** How a video fills its view. */
    public enum ScaleMode {
        /** Whole frame shown, bars where the ratios differ. */
        AspectFit,
        /** View filled, frame cropped to keep its ratio. */
        ClipToBounds,
        /** View filled, frame stretched. */
        FillParent
    }

    /** The SDK's mode for scaleMode; null stays null. */
    public static VideoConstant.ScaleMode convertScaleMode(ScaleMode scaleMode) {
        if (scaleMode == null) {
            return null;
        }
        switch (scaleMode) {
            case ClipToBounds:
                return VideoConstant.ScaleMode.ClipToBounds;
            case FillParent:
                return VideoConstant.ScaleMode.FillParent;
            case AspectFit:
            default:
                return VideoConstant.ScaleMode.AspectFit;
        }
    }
}
