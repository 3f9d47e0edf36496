// Stand-in for the YY open SDK (plain): an authorization error.
package com.yy.open;

public class OpenError {
    private final String mErrorMessage;

    public OpenError(int errorCode, String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
