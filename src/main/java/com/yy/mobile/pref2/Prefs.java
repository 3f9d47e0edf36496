package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

/**
 * The app's key-value settings, kept in the app's default shared preferences.
 */
public final class Prefs {
    private final SharedPreferences mPreferences;

    private Prefs(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /** The settings of the app context that AppEnvironment holds now. */
    public static Prefs getDefault() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return new Prefs(context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }
}
