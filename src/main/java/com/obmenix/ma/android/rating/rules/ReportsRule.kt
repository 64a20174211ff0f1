/*
 * Each apply adds one to a stored report count, which reads as 0 when missing.
 */
package com.obmenix.ma.android.rating.rules

import android.content.SharedPreferences

/**
 * Asks only users who have sent at least one report.
 */
class ReportsRule : Rule {

    override fun apply(preferences: SharedPreferences, now: Long) {
        preferences.edit().putInt(KEY, preferences.getInt(KEY, 0) + 1).apply()
    }

    /**
     * With MIN_REPORTS at 1, the first recorded report already satisfies it.
     */
    override fun isSatisfied(preferences: SharedPreferences, now: Long) =
        preferences.getInt(KEY, 0) >= MIN_REPORTS

    companion object {
        const val KEY = "Rating:report_count"
        const val MIN_REPORTS = 1
    }
}
