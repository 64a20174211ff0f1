/*
 * Keeps every rule's counters in the injected ratings preferences. Callers set the rules, report
 * events through applyRule by rule name, and call askIfDue. It shows an AlertDialog only when
 * shouldAsk is true. Each button records the answer through the named rules before telling the
 * optional listener.
 */
package com.obmenix.ma.android.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.obmenix.ma.android.R
import com.obmenix.ma.android.rating.rules.DontBotherMeRule
import com.obmenix.ma.android.rating.rules.OncePerDayRule
import com.obmenix.ma.android.rating.rules.Rule

import javax.inject.Named

/**
 * Asks for a store rating when all rules agree. Rate and "don't bother me" end the prompts for
 * good; "later" waits another day.
 */
class ObmeNixRatingHandler(@Named("ratings") private val preferences: SharedPreferences) : RatingHandler {

    /**
     * Empty until setRules is called, and an empty list keeps shouldAsk false.
     */
    private var rules: List<Rule> = emptyList()

    interface ActionsListener {
        fun onDontBotherMeAction()

        fun onRatingAction()
    }

    override fun setRules(rules: List<Rule>) {
        this.rules = rules
    }

    override fun applyRule(name: String) {
        // The first rule whose name matches gets the current time; rule names default to the
        // simple class name.
        rules.find { it.name == name }?.apply(preferences, System.currentTimeMillis())
    }

    override fun shouldAsk(): Boolean {
        val now = System.currentTimeMillis()
        return rules.isNotEmpty() && rules.all { it.isSatisfied(preferences, now) }
    }

    override fun askIfDue(activity: Activity, listener: ActionsListener?) {
        if (!shouldAsk()) {
            return
        }
        // Stamped before the dialog shows, so closing it with "later" still waits a day; this has
        // an effect only when a OncePerDayRule is in the list.
        applyRule(OncePerDayRule::class.java.simpleName)
        AlertDialog.Builder(activity)
            .setTitle(R.string.rating_dialog_title)
            .setMessage(R.string.rating_dialog_message)
            .setPositiveButton(R.string.rating_dialog_rate) { _, _ ->
                applyRule(DontBotherMeRule::class.java.simpleName)
                openStore(activity)
                listener?.onRatingAction()
            }
            .setNeutralButton(R.string.rating_dialog_later, null)
            .setNegativeButton(R.string.rating_dialog_never) { _, _ ->
                applyRule(DontBotherMeRule::class.java.simpleName)
                listener?.onDontBotherMeAction()
            }
            .show()
    }

    private fun openStore(activity: Activity) {
        try {
            // Tries the store app first; without one the market scheme throws
            // ActivityNotFoundException, and the web page for the same package opens instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }
}
