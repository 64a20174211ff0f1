/*
 * Each apply counts one start in the ratings preferences.
 */
package com.obmenix.ma.android.rating.rules

import android.content.SharedPreferences

/**
 * Asks only after the app was started a few times.
 */
class BootRule : Rule {

    override fun apply(preferences: SharedPreferences, now: Long) {
        preferences.edit().putInt(KEY, preferences.getInt(KEY, 0) + 1).apply()
    }

    /**
     * A missing count reads as 0; with MIN_BOOTS at 5, the fifth recorded start is the first that
     * lets the prompt show.
     */
    override fun isSatisfied(preferences: SharedPreferences, now: Long) =
        preferences.getInt(KEY, 0) >= MIN_BOOTS

    companion object {
        const val KEY = "Rating:boot_count"
        const val MIN_BOOTS = 5
    }
}
