/*
 * Declares a single shared string constant for the audience video type.
 */
package com.yy.mobile.util.releasemanager;

public interface ReleaseConstants {
    String audienceVideoType = "AUDIENCE_VIDEO";
}
