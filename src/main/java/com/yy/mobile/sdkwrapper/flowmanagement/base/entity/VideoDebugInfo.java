/*
 * A plain holder of debug strings about one watched video, handed to VideoDebugInfoListener inside
 * a list. Every field is public and mutable. Only streamNames starts non-null, as an empty list,
 * so names can be appended without a null check. The other fields stay null until set.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug text about the watched video, one field per item shown.
 */
public class VideoDebugInfo {
    public String videoCodec;
    public List<String> streamNames = new ArrayList<>();
    public String statKeyValue;
    public String statListA;
    public String statListB;
    public String statListC;
    public String decoderInfo;
    public String codeRateRange;
    public String videoSize;
    public String codeRateList;
    public String selectedCodeRate;
    public String encodeSize;
    public String multiVideoInfo;
    public String uidPlayStatus;

    @Override
    public String toString() {
        // Prints every field under shortened labels, so a field that is never set shows as null.
        return "VideoDebugInfo{codec=" + videoCodec + ", streams=" + streamNames + ", decoder=" + decoderInfo
                + ", size=" + videoSize + ", encodeSize=" + encodeSize + ", codeRates=" + codeRateList
                + ", selectedCodeRate=" + selectedCodeRate + ", codeRateRange=" + codeRateRange
                + ", stat=" + statKeyValue + ", statA=" + statListA + ", statB=" + statListB + ", statC=" + statListC
                + ", multiVideo=" + multiVideoInfo + ", playStatus=" + uidPlayStatus + '}';
    }
}
