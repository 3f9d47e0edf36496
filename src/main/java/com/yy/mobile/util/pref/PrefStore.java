/*
 * One shared instance over a single SharedPreferences file; each call fetches the preferences from
 * the application context, so AppEnvironment must be set up before first use.
 */
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

/**
 * The app's key-value store, kept in the shared preferences file "yy_pref".
 */
public class PrefStore {

    private static final String NAME = "yy_pref";
    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppEnvironment.getInstance().getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, and getString sees the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
