/*
 * Wraps a private preferences file for boolean flags under caller-given keys.
 */
package com.obmenix.ma.android.providers

import android.content.Context

/**
 * Small flags kept on the device, such as which onboarding panels were already shown.
 */
class LocalStorageProvider(context: Context) {

    private val preferences = context.getSharedPreferences("Pref:local_storage", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply() updates memory at once and saves in the background, so a later getBoolean already
     * sees the value.
     */
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
