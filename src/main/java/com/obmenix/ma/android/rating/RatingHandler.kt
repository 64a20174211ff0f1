/*
 * Contract of the rating prompt: rules are set, events are recorded by rule name, and askIfDue
 * shows the prompt when shouldAsk allows it.
 */
package com.obmenix.ma.android.rating

import android.app.Activity

import com.obmenix.ma.android.rating.rules.Rule

interface RatingHandler {

    /**
     * Replaces the rules that the other methods consult.
     */
    fun setRules(rules: List<Rule>)

    /**
     * Records the event of the rule with this name; an unknown name is ignored.
     */
    fun applyRule(name: String)

    /**
     * True when every rule lets the prompt show.
     */
    fun shouldAsk(): Boolean

    /**
     * Shows the rating prompt if it is due; the answer is passed on to the listener.
     */
    fun askIfDue(activity: Activity, listener: ObmeNixRatingHandler.ActionsListener?)
}
