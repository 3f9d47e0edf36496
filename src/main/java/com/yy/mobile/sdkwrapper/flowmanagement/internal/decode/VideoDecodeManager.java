/*
 * Declares queries and switches for hardware video decoding, plus shortcuts for hard, soft or
 * default decoding.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.decode;

public interface VideoDecodeManager {

    boolean isSupportHwDecode();


    void enableHwDecode(boolean hwDecode);

    boolean isHwDecodeEnabled();



    void useHardDecode();

    void useSoftDecode();

    void useDefaultDecode();
}
