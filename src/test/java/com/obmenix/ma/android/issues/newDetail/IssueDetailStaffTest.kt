/*
 * Drives IssueDetailActivity as a signed-in staff user and checks both the screen and the issue
 * the server stores. The due date is set through the date picker dialog and cleared with a long
 * press; the assignee is picked through AssignmentFragment's search and then its visibility
 * dialog. After each step the test polls the server's organization view of the issue, so an
 * assertion holds only once the change has reached the server, not just the screen.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.obmenix.base.assignment.AssignmentFragment
import com.obmenix.base.assignment.AssignmentVisibilityDialog
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A staff member sets the due date and assigns the issue on IssueDetailActivity, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class IssueDetailStaffTest {
    private val backend = AppBackend()
    private val screen = DetailScreen(backend)

    @After
    fun stop() = backend.stop()

    /**
     * Reads the issue as the server now stores it, from its organization endpoint, and parses the
     * JSON.
     */
    private fun organizationIssue(id: Int) = JsonParser.parseString(screen.get("api/v2/issues/$id/organization")).asJsonObject

    /** Runs the main looper through frames too, as a screen draws them. */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun staffSetAndClearTheDueDate() {
        // Only a signed-in staff user is offered these controls, so sign-in comes before the
        // screen opens.
        screen.signIn(DetailScreen.STAFF, "staff")
        screen.openFromList(104)
        // The due date button is tapped only once the chevron shows.
        AppBackend.waitUntil { screen.view<View>(R.id.due_date_chevron).visibility == View.VISIBLE }

        screen.click(R.id.due_date_button)
        // The picker is a DialogFragment added under the tag "datePicker", shown after the button
        // click.
        AppBackend.waitUntil { screen.activity.supportFragmentManager.findFragmentByTag("datePicker") != null }
        val picker = (screen.activity.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // DatePickerDialog months count from zero, so 5 is the sixth month; this is why the stored
        // value is checked for month 06.
        picker.updateDate(2030, 5, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits until the server's active service request has a non-null due_at.
        AppBackend.waitUntil { organizationIssue(104).getAsJsonObject("active_service_request").get("due_at").let { !it.isJsonNull } }
        // Only the date part is compared; the time and zone that follow it are ignored.
        assertTrue(organizationIssue(104).getAsJsonObject("active_service_request").get("due_at").asString.startsWith("2030-06-15"))
        // The label leaves the "none" text once the new date is shown.
        AppBackend.waitUntil { screen.text(R.id.due_date_text) != screen.activity.getString(R.string.none) }

        // A long press on the button clears the due date, both on screen and on the server.
        screen.view<View>(R.id.due_date_button).performLongClick()
        AppBackend.waitUntil { screen.text(R.id.due_date_text) == screen.activity.getString(R.string.none) }
        assertTrue(organizationIssue(104).getAsJsonObject("active_service_request").get("due_at").isJsonNull)
    }

    @Test
    fun staffAssignTheIssueToASearchedAssigneePublicly() {
        screen.signIn(DetailScreen.STAFF, "staff")
        screen.openFromList(101)
        // The issue is already assigned, and the test waits for that assignee to show.
        AppBackend.waitUntil { screen.text(R.id.assignee_text) == "Robin Crew" }

        screen.click(R.id.assignee_button)
        AppBackend.waitUntil { screen.fragment() is AssignmentFragment }
        // false only sets the query and does not submit it; the list filters on the query text.
        screen.view<SearchView>(R.id.searchView).setQuery("sam", false)
        val list = screen.view<RecyclerView>(R.id.assignees)
        // These read the list's current children on every call, because the RecyclerView recreates
        // and rebinds rows as the filter changes.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun names() = rows().map { it.findViewById<TextView>(R.id.name).text.toString() }
        // frames() lets the RecyclerView lay out between checks; until it does, the filtered rows
        // are not children.
        AppBackend.waitUntil { frames(); names().contains("Sam Staff") }
        // The unassigned choice comes first, then the current assignee, then the search match.
        assertEquals(listOf(screen.activity.getString(R.string.assignment_unassigned), "Robin Crew", "Sam Staff"), names())

        // Picking a person opens the visibility dialog in the fragment's child fragment manager
        // rather than assigning at once.
        rows().single { it.findViewById<TextView>(R.id.name).text == "Sam Staff" }.performClick()
        val fragment = screen.fragment() as AssignmentFragment
        // The dialog must be showing before its view can be found and clicked.
        AppBackend.waitUntil { frames(); fragment.childFragmentManager.fragments.any { it is AssignmentVisibilityDialog && it.dialog?.isShowing == true } }
        val sheet = (fragment.childFragmentManager.fragments.single { it is AssignmentVisibilityDialog } as DialogFragment).dialog!!
        sheet.findViewById<View>(R.id.assignment_visibility_public).performClick()

        // Choosing a visibility completes the assignment and returns to the detail fragment, which
        // shows the new assignee.
        AppBackend.waitUntil { frames(); screen.fragment() is IssueDetailFrag && screen.text(R.id.assignee_text) == "Sam Staff" }
        assertEquals("Sam Staff", organizationIssue(101).getAsJsonObject("assignee").get("name").asString)
    }
}
