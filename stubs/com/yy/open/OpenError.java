// Stand-in for the YY open SDK (plain): an authorization error.
package com.yy.open;

public class OpenError {
    private final int mErrorCode;
    private final String mErrorMessage;

    public OpenError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
