/*
 * Tests when the rating prompt appears and what each answer does, using Robolectric. The first
 * test follows a user from a boot count, through a sent report, to each answer. The second writes
 * the counters straight into the preferences and calls the handler's shouldAsk. Both tests read
 * and write the RATING_PREFERENCES file through ratings, and the backend is stopped after each
 * test. The prompt is only ever looked for through dialogOnReturn.
 */
package com.obmenix.ma.android.rating

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.rating.rules.BootRule
import com.obmenix.ma.android.rating.rules.DontBotherMeRule
import com.obmenix.ma.android.rating.rules.OncePerDayRule
import com.obmenix.ma.android.rating.rules.ReportsRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * When the app asks for a rating and what the answers do.
 */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private val backend = AppBackend()
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * This is read on each use; the tests below put each rule's key straight into this file to set
     * what the prompt checks.
     */
    private val ratings get() = app.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE)

    @After
    fun stop() = backend.stop()

    private fun dialogOnReturn(main: ActivityController<ObmenixActivity>): AlertDialog? {
        // Clears earlier dialogs so an old one is not taken for the prompt; the result is null
        // when nothing is shown after the return.
        ShadowDialog.reset()
        // Pausing and then resuming the main screen counts as the user coming back to it, which is
        // when the prompt is looked for.
        main.pause().resume()
        // Draining the main looper runs the posted work, so a prompt is already showing when the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog?
    }

    /**
     * Puts the last ask exactly one day back, an age the second test shows is enough, while a
     * minute less holds the prompt back.
     */
    private fun lastAskedADayAgo() = ratings.edit().putLong(OncePerDayRule.KEY, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit()

    @Test
    fun aUserWhoStartedTheAppFiveTimesIsAskedAfterSendingAReportAndTheAnswersHold() {
        // Five boots are not enough on their own: no report has been sent yet, so the first return
        // shows nothing.
        ratings.edit().putInt(BootRule.KEY, 5).commit()
        val main = AppUser.openApp()
        assertNull(dialogOnReturn(main))

        AppUser.tap(main.get(), R.id.tab_report)
        val report = AppUser.nextStarted(main.get())
        // An OK result from the report screen counts as a sent report, after which the next return
        // shows the prompt.
        shadowOf(main.get()).receiveResult(report, Activity.RESULT_OK, null)
        val prompt = dialogOnReturn(main)!!
        // After the neutral answer nothing shows, but the prompt comes back once the last ask is a
        // day old, so this answer only puts it off.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertNull(dialogOnReturn(main))

        lastAskedADayAgo()
        // The negative answer shows its message, and after it even a day-old last ask gives no
        // prompt.
        dialogOnReturn(main)!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppBackend.waitUntil { AppUser.texts(main.get()).contains(main.get().getString(R.string.ratingDialogNegative)) }
        lastAskedADayAgo()
        assertNull(dialogOnReturn(main))
    }

    @Test
    fun eachRuleHoldsThePromptBackUntilItsThreshold() {
        val handler = app.applicationComponent.ratingHandler()
        fun asks(boots: Int, reports: Int, sinceAsked: Long, dontBother: Boolean): Boolean {
            ratings.edit().putInt(BootRule.KEY, boots).putInt(ReportsRule.KEY, reports)
                .putLong(OncePerDayRule.KEY, System.currentTimeMillis() - sinceAsked)
                .putBoolean(DontBotherMeRule.KEY, dontBother).commit()
            return handler.shouldAsk()
        }
        val day = TimeUnit.DAYS.toMillis(1)
        // Each case below changes one input from this passing set: one boot fewer, no report, a
        // minute short of a day, or don't-bother set.
        assertTrue(asks(5, 1, day, false))
        assertFalse(asks(4, 1, day, false))
        assertFalse(asks(5, 0, day, false))
        assertFalse(asks(5, 1, day - TimeUnit.MINUTES.toMillis(1), false))
        assertFalse(asks(5, 1, day, true))
    }
}
