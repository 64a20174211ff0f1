/*
 * Opens the main screen through AppUser and drives entries of its options menu. The boards entry
 * lists two boards and picking one shows its bulletin board; help opens HelpActivity with the help
 * text; about opens AboutActivity, which shows the server's base URL. open builds each activity
 * the menu starts after checking that the started Intent names the expected class. Each test gets
 * its own backend from the field, and stop shuts it down after the test.
 */
package com.obmenix.ma.android.board

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.R
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.help.HelpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The boards, help and about entries of the main screen's menu.
 */
@RunWith(RobolectricTestRunner::class)
class BoardsHelpAboutTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theBoardsOfTheCommunityPlaceAreListedAndThePickedOneBrandsTheScreen() {
        val main = AppUser.openApp().get()
        shadowOf(main).clickMenuItem(R.id.menu_boards)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = main.findViewById<RecyclerView>(R.id.branding_picker_container)
        // The adapter's count is waited on first, and the row titles are checked once the rows are
        // bound.
        AppBackend.waitUntil { picker.adapter?.itemCount == 2 }
        AppBackend.waitUntil { AppUser.texts(main).containsAll(listOf("Street paving this summer", "Leaf pickup")) }

        // Child 1 is the second row on screen, the one whose board the attribution then names as
        // 'Leaf pickup'.
        picker.getChildAt(1).performClick()
        AppBackend.waitUntil { main.findViewById<View>(R.id.bulletin_board).isShown }
        assertEquals("Leaf pickup", main.findViewById<TextView>(R.id.boards_place_attribution).text.toString())
        AppBackend.waitUntil { AppUser.texts(main).contains("Main St will be repaved in July; expect detours.") }
    }

    @Test
    fun helpShowsTheTextTheBootStepStoredAndAboutTheServer() {
        val main = AppUser.openApp().get()
        shadowOf(main).clickMenuItem(R.id.menu_help)
        val help = open(AppUser.nextStarted(main), HelpActivity::class.java)
        // trim drops the whitespace around the rendered text, while the blank line after 'Help'
        // stays.
        assertEquals("Help\n\nReport an issue from the Report tab. You can follow it under Profile.",
            help.findViewById<TextView>(R.id.help_text).text.toString().trim())

        shadowOf(main).clickMenuItem(R.id.menu_about)
        val about = open(AppUser.nextStarted(main), AboutActivity::class.java)
        // The environment line shows the base URL the app was pointed at, which changes from run
        // to run with the server's port.
        assertEquals(backend.server.baseUrl(), about.findViewById<TextView>(R.id.abt_env).text.toString())
        // isShown is false whether the view itself or one of its parents is hidden.
        assertFalse(about.findViewById<View>(R.id.abt_tos).isShown)
    }

    private fun <T : Activity> open(intent: android.content.Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
