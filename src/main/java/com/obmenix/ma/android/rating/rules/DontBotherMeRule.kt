/*
 * Sets one flag for good; nothing here clears it, so once applied the rule blocks every later
 * prompt.
 */
package com.obmenix.ma.android.rating.rules

import android.content.SharedPreferences

/**
 * Applied when the user rated the app or asked not to be asked again.
 */
class DontBotherMeRule : Rule {

    override fun apply(preferences: SharedPreferences, now: Long) {
        preferences.edit().putBoolean(KEY, true).apply()
    }

    /**
     * An unset flag reads as false, so a fresh install is satisfied.
     */
    override fun isSatisfied(preferences: SharedPreferences, now: Long) =
        !preferences.getBoolean(KEY, false)

    companion object {
        const val KEY = "Rating:dont_bother_me"
    }
}
