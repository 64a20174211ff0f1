/*
 * Wraps SharedPreferences getters and setters for strings and booleans. Each put opens its own
 * editor and applies it, so two puts make two separate commits.
 */
package com.obmenix.base.util;

import android.content.SharedPreferences;

/**
 * Reads and writes single preference values; writes are applied asynchronously.
 */
public class PrefsUtil {

    public static String getString(String key, String defaultValue, SharedPreferences preferences) {
        // The default comes back only when the key is absent; a stored value wins, even an empty
        // one.
        return preferences.getString(key, defaultValue);
    }

    // A null value removes the key.
    public static void putString(String key, String value, SharedPreferences preferences) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue, SharedPreferences preferences) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, SharedPreferences preferences) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
