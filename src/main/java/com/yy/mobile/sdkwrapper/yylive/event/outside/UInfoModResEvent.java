/*
 * Immutable answer to an info change: a result code, limitEndTime as a string, and the changed
 * fields as raw byte arrays keyed by integer.
 */
package com.yy.mobile.sdkwrapper.yylive.event.outside;

import java.util.Map;

/**
 * The answer to changing the IM user's info.
 */
public class UInfoModResEvent {

    public final int resCode;
    public final String limitEndTime;
    public final Map<Integer, byte[]> modifiedInfo;

    public UInfoModResEvent(int resCode, String limitEndTime, Map<Integer, byte[]> modifiedInfo) {
        this.resCode = resCode;
        this.limitEndTime = limitEndTime;
        this.modifiedInfo = modifiedInfo;
    }
}
