/*
 * Opens IssueDetailActivity through DetailScreen against the local server held by AppBackend, then
 * checks what the screen renders for issues 101 and 102. Each test opens the issue either from a
 * list row by id or from a view intent that BootActivity forwards, then reads views, clicks them
 * and uses AppBackend.waitUntil for anything that changes asynchronously. The backend is stopped
 * after each test, so every test starts from a new one.
 */
package com.obmenix.ma.android.issues.newDetail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.R
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import net.cachapa.expandablelayout.ExpandableLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reading an issue on IssueDetailActivity, opened from a list row or an issue link.
 */
@RunWith(RobolectricTestRunner::class)
class IssueDetailReadTest {
    private val backend = AppBackend()
    /**
     * The screen drives the activity against this test's backend.
     */
    private val screen = DetailScreen(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun aListRowShowsTheIssuesFieldsStatusAndAnswers() {
        screen.openFromList(101)

        assertEquals("Deep pothole on Main St", screen.text(R.id.summary_text))
        assertEquals("Right in front of the library.", screen.text(R.id.description_text))
        assertEquals("120 Main St, Riverside", screen.text(R.id.location_text))
        assertEquals("Casey Citizen", screen.text(R.id.created_by_text))
        // Only checked to be present, not for its format.
        assertTrue(screen.text(R.id.created_text).isNotBlank())
        assertEquals("open", screen.text(R.id.status_indicator_text))
        // Robolectric's shadow reports which drawable resource the status dot was created from,
        // which identifies the open-status dot.
        assertEquals(R.drawable.status_dot_open,
            shadowOf(screen.view<ImageView>(R.id.status_indicator).drawable).createdFromResId)
        // The container holds one child per question and per answer, alternating question then
        // answer; each child shows its text in qa_text.
        val answers = screen.view<LinearLayout>(R.id.questions_answers_container)
        assertEquals(listOf("How deep is it (cm)?", "12", "Which lane?", "Right lane"),
            (0 until answers.childCount).map { answers.getChildAt(it).findViewById<TextView>(R.id.qa_text).text.toString() })
    }

    @Test
    fun theCitizenBlockExpandsAndCollapses() {
        screen.openFromList(101)
        val block = screen.view<ExpandableLayout>(R.id.citizen_expandablelayout)
        // The citizen block starts collapsed.
        assertFalse(block.isExpanded)

        screen.click(R.id.citizen_show_more)
        // The state is polled rather than asserted right after the click, since it need not change
        // synchronously.
        AppBackend.waitUntil { block.isExpanded }
        assertEquals(View.VISIBLE, screen.view<View>(R.id.citizen_show_less).visibility)

        screen.click(R.id.citizen_show_less)
        AppBackend.waitUntil { !block.isExpanded }
        assertEquals(View.VISIBLE, screen.view<View>(R.id.citizen_show_more).visibility)
    }

    @Test
    fun aPhotoOpensFullScreenWithTheIssuesTitleAndDescription() {
        screen.openFromList(101)
        val pager = screen.view<ViewPager>(R.id.viewpager)
        // The pager's pages appear only after the issue loads, so the test waits for one before
        // clicking into it.
        AppBackend.waitUntil { pager.childCount > 0 }

        pager.getChildAt(0).findViewById<View>(R.id.preview_image).performClick()
        // Tapping the preview replaces the current fragment with the image viewer.
        AppBackend.waitUntil { screen.fragment() is ImageViewerFrag }

        assertEquals("Deep pothole on Main St", screen.text(R.id.img_header_text))
        assertEquals("Right in front of the library.", screen.text(R.id.img_header_subtitle))
    }

    @Test
    fun theLocationOpensAMapWithThePinAndDirections() {
        screen.openFromList(101)

        screen.click(R.id.location_button)
        AppBackend.waitUntil { screen.fragment() is IssueDetailsMapFrag }
        // getMapAsync hands the map to a callback, so the map is captured here and the markers are
        // polled after it arrives.
        var map: GoogleMap? = null
        (screen.fragment()!!.childFragmentManager.fragments.single() as SupportMapFragment).getMapAsync { map = it }
        AppBackend.waitUntil { map!!.markers.isNotEmpty() }
        assertEquals("Deep pothole on Main St", map!!.markers.single().title)
        // Compared with a delta of 1e-9, since the latitude is a double.
        assertEquals(36.549, map!!.markers.single().position.latitude, 1e-9)

        screen.click(R.id.get_directions_button)
        // The next activity started by the detail screen is the navigation intent.
        val directions = AppUser.nextStarted(screen.activity)
        // The navigation URI is built from the issue's latitude and longitude.
        assertEquals(Uri.parse("google.navigation:q=36.549,-82.56"), directions.data)
    }

    @Test
    fun anIssueLinkOpensTheIssueThroughTheSplash() {
        // A link to issue 102 on the local server, as an outside app would send it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(backend.server.baseUrl() + "issues/102"))
        val boot = Robolectric.buildActivity(BootActivity::class.java, link).setup().get()
        var next: Intent? = null
        // Each attempt runs 500 ms of the main looper's virtual time so BootActivity's pending
        // work can finish, then checks whether it has started the next activity.
        AppBackend.waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(boot).nextStartedActivity
            next != null
        }

        // The intent BootActivity started is shown as the detail screen.
        screen.show(next!!)

        assertEquals("Streetlight out at Oak Ave", screen.text(R.id.summary_text))
        assertEquals("acknowledged", screen.text(R.id.status_indicator_text))
    }
}
