/*
 * Video-quality variant whose getQuality returns the constant "vqb", the same text its getName
 * shows.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.videoquality;

/**
 * VQB 画质
 */
public class VideoQualityVqb extends VideoQualityKind {

    public static final String QUALITY_STR = "vqb";

    public String getName() {
        return "vqb";
    }

    @Override
    public String getQuality() {
        return QUALITY_STR;
    }
}
