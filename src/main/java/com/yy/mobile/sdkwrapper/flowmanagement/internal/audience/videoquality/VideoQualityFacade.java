/*
 * Process-wide entry point for audience video quality operations. A single instance is created
 * lazily through the holder class, and it takes AudienceVideoQualityManager.getInstance() as its
 * delegate. Every VideoQualityManager method forwards its arguments and return value unchanged to
 * that delegate. Line switching, quality selection, line queries and both listener kinds therefore
 * behave exactly as the delegate does, including null results and duplicate listener handling.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityOpStateListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.VideoQualityManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

import java.util.List;
import java.util.Map;

/**
 * audience video quality related business entrance
 *
 */
public class VideoQualityFacade implements VideoQualityManager {

    /**
     * The delegate is set once in the constructor and never replaced.
     */
    private VideoQualityManager delegate;

    private VideoQualityFacade() {
        this.delegate = AudienceVideoQualityManager.getInstance();
    }

    /**
     * The holder is initialized on the first getInstance call. Class initialization runs only
     * once, so concurrent first calls still get one instance.
     */
    private static final class SingletonHolder {
        private static final VideoQualityFacade INSTANCE = new VideoQualityFacade();
    }

    public static VideoQualityFacade getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void switchVideoQualityLine(int line) {
        delegate.switchVideoQualityLine(line);
    }

    @Override
    public void switchVideoLineAndQuality(VideoQuality quality, int line) {
        delegate.switchVideoLineAndQuality(quality, line);
    }

    @Override
    public void switchVideoQualityAndSource(VideoQuality quality, Integer localLineNum, Integer videoSource) {
        // The local line and video source are boxed and passed through as given, including null.
        delegate.switchVideoQualityAndSource(quality, localLineNum, videoSource);
    }

    @Override
    public void switchVideoQuality(VideoQuality quality) {
        delegate.switchVideoQuality(quality);
    }

    @Override
    public VideoQuality getSelectedVideoQuality() {
        return delegate.getSelectedVideoQuality();
    }

    @Override
    public List<VideoQuality> getAvailableVideoQualities() {
        // CurLineBrokenDetector treats a null or empty result as nothing selectable and then keeps
        // its own line.
        return delegate.getAvailableVideoQualities();
    }

    @Override
    public void addQualityListener(QualityListener listener) {
        delegate.addQualityListener(listener);
    }

    @Override
    public void removeQualityListener(QualityListener listener) {
        delegate.removeQualityListener(listener);
    }

    @Override
    public int getCurrentVideoLine() {
        // CurLineBrokenDetector reads this only after getAvailableVideoQualities returns a
        // non-empty list.
        return delegate.getCurrentVideoLine();
    }

    @Override
    public List<Integer> getCurrentQualityVideoLines() {
        return delegate.getCurrentQualityVideoLines();
    }

    @Override
    public Map<Integer, List<VideoQuality>> getFullQualityVideoLines() {
        // Returns the same map type, keyed by line, that CurLineBrokenDetector compares between
        // updates.
        return delegate.getFullQualityVideoLines();
    }

    @Override
    public void addQualityOpStateListener(QualityOpStateListener listener) {
        delegate.addQualityOpStateListener(listener);
    }

    @Override
    public void removeQualityOpStateListener(QualityOpStateListener listener) {
        delegate.removeQualityOpStateListener(listener);
    }
}
