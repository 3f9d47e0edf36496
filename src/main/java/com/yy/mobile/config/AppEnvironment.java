package com.yy.mobile.config;

import android.content.Context;

import java.io.File;

/**
 * What the app hands to every part at start: its context, whether it is debuggable, the phone type
 * and where logs go.
 */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public int phoneType;
    private Context mAppContext;
    private boolean mDebuggable;
    private String mLogPath;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debuggable) {
        mAppContext = context.getApplicationContext();
        mDebuggable = debuggable;
        mLogPath = new File(mAppContext.getFilesDir(), "logs").getAbsolutePath();
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    public boolean isDebug() {
        return mDebuggable;
    }

    public String getLogPath() {
        return mLogPath;
    }
}
