/*
 * Rules keep no state of their own; both methods get the preferences and the time from the caller.
 */
package com.obmenix.ma.android.rating.rules

import android.content.SharedPreferences

/**
 * One condition of the rating prompt. Its counters and dates live in the ratings preferences.
 */
interface Rule {

    /**
     * ObmeNixRatingHandler.applyRule matches on this name, so two rules of one class share it.
     */
    val name: String
        get() = javaClass.simpleName

    /**
     * Records the event the rule counts (a boot, a report, a prompt, an answer).
     */
    fun apply(preferences: SharedPreferences, now: Long)

    /**
     * True when this rule lets the prompt show.
     */
    fun isSatisfied(preferences: SharedPreferences, now: Long): Boolean
}
