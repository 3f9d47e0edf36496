/*
 * Implements the decode switches by delegating to the Audience singleton and logging each call.
 * Enabling or disabling sets H.264 and H.265 together. The support and enabled queries report only
 * on H.264. The default mode sets each codec from its own support flag. useHardDecode and
 * useSoftDecode are thin wrappers over enableHwDecode.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.decode;

import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.audience.Audience;

public class VideoDecodeManagerImpl implements VideoDecodeManager {

    private static final String TAG = "VideoDecodeMangerImpl";

    @Override
    public boolean isSupportHwDecode() {
        boolean supportHwDecode = Audience.instance().isSupportH264HwDecode();
        LogUtil.i(TAG, "isSupportHwDecode called: %b", supportHwDecode);
        return supportHwDecode;
    }

    @Override
    public void enableHwDecode(boolean hwDecode) {
        LogUtil.i(TAG, "enableHwDecode called with: hwDecode = [" + hwDecode + "]");
        // Both codecs get the same flag whatever the device supports; only useDefaultDecode checks
        // support for each codec separately.
        Audience.instance().enableH264HwDecode(hwDecode);
        Audience.instance().enableH265HwDecode(hwDecode);
    }

    @Override
    public boolean isHwDecodeEnabled() {
        // Reflects only the H.264 switch, although enableHwDecode also sets H.265.
        boolean hwDecodeEnabled = Audience.instance().isH264HwDecodeEnabled();
        LogUtil.i(TAG, "isHwDecodeEnabled called: %b", hwDecodeEnabled);
        return hwDecodeEnabled;
    }

    @Override
    public void useHardDecode() {
        LogUtil.i(TAG, "useHardDecode called");
        enableHwDecode(true);
    }

    @Override
    public void useSoftDecode() {
        LogUtil.i(TAG, "useSoftDecode called");
        enableHwDecode(false);
    }

    @Override
    public void useDefaultDecode() {
        boolean supportH264HwDecode = Audience.instance().isSupportH264HwDecode();
        boolean supportH265HwDecode = Audience.instance().isSupportH265HwDecode();
        LogUtil.i(TAG, "useDefaultDecode called, supportH264HwDecode: %b supportH265HwDecode: %b", supportH264HwDecode, supportH265HwDecode);
        // Example: if H.264 support is true and H.265 support is false, H.264 hardware decoding is
        // enabled and H.265 hardware decoding is disabled.
        Audience.instance().enableH264HwDecode(supportH264HwDecode);
        Audience.instance().enableH265HwDecode(supportH265HwDecode);
    }

    /**
     * Exposed as the interface type, so callers see only the VideoDecodeManager methods.
     */
    public static VideoDecodeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final VideoDecodeManagerImpl INSTANCE = new VideoDecodeManagerImpl();
    }

    private VideoDecodeManagerImpl() {
    }
}
