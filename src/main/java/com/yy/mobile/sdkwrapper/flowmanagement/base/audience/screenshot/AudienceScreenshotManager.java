package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.screenshot;

import android.graphics.Bitmap;

/**
 * Screenshots of the video the audience watches.
 */
public interface AudienceScreenshotManager {
    Bitmap getScreenshot(int videoIndex);
}
