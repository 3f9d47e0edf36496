/*
 * Passes video-quality events to listeners. Each notify method fetches the current listener list
 * from its registry at call time and calls every listener synchronously on the caller's thread, in
 * list order. Quality and stream-line events go to QualityListenerManager's listeners.
 * Operation-state changes go to the separate QualityOpStateManager registry. An empty list means
 * nothing is called. The arguments are handed to every listener as the same objects, with no copy.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityOpState;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityListenerManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoquality.QualityOpStateManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityOpStateListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

import java.util.List;
import java.util.Map;

public class VideoQualityNotifyCenter {
    private static final String TAG = "AudienceVideoQualityNotifyCenter";
    public void notifyAvaliableVideoQualities(List<VideoQuality> videoQualities) {
        List<QualityListener> listeners = QualityListenerManager.getInstance().getListeners();
        for (QualityListener listener : listeners) {
            listener.onUpdateAvaliableVideoQualities(videoQualities);
        }
    }

    public void notifyStreamLineInfo(Map<Integer, List<VideoQuality>> infos) {
        List<QualityListener> listeners = QualityListenerManager.getInstance().getListeners();
        for (QualityListener listener : listeners) {
            listener.onUpdateStreamLineInfo(infos);
        }
    }

    /**
     * The line arrives boxed as an Integer and reaches listeners unchanged.
     */
    public void notifyCurStreamLine(Integer line, VideoQuality videoQuality) {
        List<QualityListener> listeners = QualityListenerManager.getInstance().getListeners();
        for (QualityListener listener : listeners) {
            listener.onUpdateCurStreamLine(line, videoQuality);
        }
    }

    /**
     * Both the previous and the new state are passed on, so listeners can react to the transition
     * itself, not only to the resulting state.
     */
    public void notifyQualityOpStateChanged(QualityOpState oldState, QualityOpState currentState) {
        List<QualityOpStateListener> listeners = QualityOpStateManager.getInstance().getListeners();
        for (QualityOpStateListener listener : listeners) {
            listener.onQualityOpStateChanged(oldState, currentState);
        }
    }

    public static VideoQualityNotifyCenter getInstance() {
        return InstanceHolder.instance;
    }

    private VideoQualityNotifyCenter(){}
    private static final class InstanceHolder{
        private static final VideoQualityNotifyCenter instance = new VideoQualityNotifyCenter();
    }
}
