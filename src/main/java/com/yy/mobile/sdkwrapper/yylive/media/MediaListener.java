/*
 * Callback contract for status changes, generic events and receive-rate progress.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

public interface MediaListener {
    void onStatusChanged(int statsusType);

    void onEvent(int eventId, int p1, int p2, String p3);

    void onProgress(int avgRxRate);
}
