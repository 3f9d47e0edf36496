/*
 * Video-quality variant whose getQuality returns the constant "vqbb", the same text its getName
 * shows.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.videoquality;

/**
 * VQBB 画质
 */
public class VideoQualityVqbb extends VideoQualityKind {

    public static final String QUALITY_STR = "vqbb";

    public String getName() {
        return "vqbb";
    }

    @Override
    public String getQuality() {
        return QUALITY_STR;
    }
}
