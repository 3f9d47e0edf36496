/*
 * Video-quality variant returning "0", which VideoQualityKind also declares as its setting's
 * default value.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.videoquality;

/**
 * 默认的画质
 */
public class VideoQualityDefault extends VideoQualityKind {

    public static final String QUALITY_STR = "0";

    public String getName() {
        return "默认";
    }

    @Override
    public String getQuality() {
        return QUALITY_STR;
    }
}
