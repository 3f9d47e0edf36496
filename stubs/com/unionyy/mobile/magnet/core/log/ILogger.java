// Stand-in for the magnet sign-in SDK (plain): the logger the SDK writes through.
package com.unionyy.mobile.magnet.core.log;

public interface ILogger {
    void logDebug(String tag, String msg);

    void logWarning(String tag, String msg);

    void logInfo(String tag, String msg);
}
