/*
 * Keeps the time of the last apply and is satisfied once a full day has passed since then.
 */
package com.obmenix.ma.android.rating.rules

import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

/**
 * Applied when the prompt is shown or put off; the next prompt waits a full day.
 */
class OncePerDayRule : Rule {

    override fun apply(preferences: SharedPreferences, now: Long) {
        preferences.edit().putLong(KEY, now).apply()
    }

    /**
     * A missing stamp reads as 0, so the first check passes; stamped at 10:00, it passes again at
     * 10:00 the next day, not before.
     */
    override fun isSatisfied(preferences: SharedPreferences, now: Long) =
        now - preferences.getLong(KEY, 0L) >= ONE_DAY

    companion object {
        const val KEY = "Rating:last_asked"
        val ONE_DAY = TimeUnit.DAYS.toMillis(1)
    }
}
