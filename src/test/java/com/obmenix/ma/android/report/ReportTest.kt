/*
 * Tests the report flow from start to finish under Robolectric. Each test opens the main screen,
 * picks the report tab, builds ReportActivity from the intent that tab starts, and then walks the
 * steps by tapping next buttons and waiting on the view model's LiveData. The helpers form a
 * chain: openReport waits for the map and the location step, toCategory confirms the location and
 * picks a category row, toDetails passes the duplicates and images steps, and answer fills in
 * questions found by their label. next waits for the busy count to reach zero both before and
 * after each tap, so a tap never lands while the view model is still working. A submission ends in
 * a dialog read by shownDialog, and createdIssue confirms that dialog and takes the new Issue from
 * the detail intent.
 */
package com.obmenix.ma.android.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.AppUser.CITIZEN
import com.obmenix.ma.android.R
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.report.ReportState.Step
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Reporting an issue from the main screen's report tab, against the stand-in backend (Riverside; the
 * Pothole category asks for a depth and a lane).
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val backend = AppBackend()
    private lateinit var report: ActivityController<ReportActivity>
    private val activity get() = report.get()
    /**
     * This is null until the synopsis state has a value; comparing null with a Step is false, so
     * waits on it keep polling.
     */
    private val step get() = ViewModelProviders.of(activity).get(ReportViewModel::class.java).synopsisStateLiveData.value?.currentStep

    @After
    fun stop() = backend.stop()

    @Test
    fun signedInReportOpensTheNewIssueWhichIsListedNearItsPlace() {
        openReport()
        toDetails("Pothole")
        answer("depth", "How deep is it (cm)?", "12")
        answer("lane", "Which lane?", "Left lane")
        next(R.id.detailNextButton)
        // Identity follows Details, and the sign-in and guest choices are offered on it.
        AppBackend.waitUntil { step == Step.Identity }

        AppUser.tap(activity, R.id.signinButton)
        val loginIntent = AppUser.nextStarted(activity)
        // The result of signInInBrowser is returned to the report screen as the result of the
        // login intent.
        AppUser.returnTo(report, loginIntent, AppUser.signInInBrowser(loginIntent, CITIZEN, "citizen"))
        // The signed-in submit button is shown only once the returned sign-in has been handled.
        AppBackend.waitUntil { activity.findViewById<View>(R.id.submit_authenticated).isShown }
        AppUser.tap(activity, R.id.submit_authenticated)

        val issue = createdIssue()
        assertEquals("Pothole", issue.summary)
        // Queries the backend's issues near the created issue's own coordinates, so the new id
        // must appear in that list.
        val near = OkHttpClient().newCall(Request.Builder()
            .url(backend.server.baseUrl() + "api/v2/issues?lat=${issue.lat}&lng=${issue.lng}").build()).execute()
            .use { it.body()!!.string() }
        assertTrue(near.contains("\"id\":${issue.id}"))
    }

    @Test
    fun guestReportIsCreated() {
        openReport()
        toDetails("Pothole")
        answer("depth", "How deep is it (cm)?", "3")
        answer("lane", "Which lane?", "Shoulder")
        next(R.id.detailNextButton)
        AppBackend.waitUntil { step == Step.Identity }

        // Identity can be reached before the guest button is shown, so the button is waited for
        // separately.
        AppBackend.waitUntil { activity.findViewById<View>(R.id.asGuestButton).isShown }
        AppUser.tap(activity, R.id.asGuestButton)

        assertEquals("Pothole", createdIssue().summary)
    }

    @Test
    fun moderatedGuestReportEndsInTheModeratedDialog() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A last known GPS fix is set before the screen opens, so the location step starts from
        // these coordinates.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 36.3; longitude = -82.35; time = System.currentTimeMillis() })
        openReport()
        toDetails("Illegal dumping")
        // No answers are given, and next still reaches Identity, so this category's details pass
        // without any.
        next(R.id.detailNextButton)
        AppBackend.waitUntil { step == Step.Identity && activity.findViewById<View>(R.id.asGuestButton).isShown }
        AppUser.tap(activity, R.id.asGuestButton)

        // This submission shows the accepted message instead of the created dialog, and confirming
        // it finishes the screen instead of opening an issue detail.
        val dialog = shownDialog()
        assertEquals(activity.getString(R.string.rpt_accepted_body), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppBackend.waitUntil { activity.isFinishing }
    }

    @Test
    fun requiredAnswerLeftEmptyShowsItsErrorAndBlocksNext() {
        openReport()
        toDetails("Pothole")
        answer("lane", "Which lane?", "Left lane")

        // Depth is left empty, so next fills in the step's messages and the step stays at Details.
        next(R.id.detailNextButton)
        AppBackend.waitUntil { details().stepState.messages.isNotEmpty() }

        // The error is shown under its own question, and in the danger colour.
        val message = question("How deep is it (cm)?").findViewById<TextView>(R.id.q_text_required)
        assertEquals(activity.getString(R.string.rpt_required), message.text.toString())
        assertTrue(message.isShown)
        assertEquals(ContextCompat.getColor(activity, R.color.scf_alert_danger), message.currentTextColor)
        assertEquals(Step.Details, step)
    }

    @Test
    fun guestsRefusedVoteOnASimilarIssueLeavesItsBoxUnticked() {
        openReport()
        toCategory("Streetlight out")
        // This category has similar issues, so Duplicates follows the category step.
        AppBackend.waitUntil { step == Step.Duplicates }
        val rows = activity.findViewById<ViewGroup>(R.id.duplicateIssueListContainer)
        fun vote() = rows.getChildAt(0).findViewById<CheckBox>(R.id.row_iss_votes_btn)
        assertFalse(vote().isChecked)

        vote().performClick()
        // Waits for both the sign-in message and the end of the work, then drains the looper so
        // the box shows its state after the refusal.
        AppBackend.waitUntil { "sign in required" in AppUser.texts(activity) && busy() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vote().isChecked)
    }

    @Test
    fun draftIsRestoredAfterTheScreenIsRecreated() {
        openReport()
        toDetails("Streetlight out")
        answer("pole_number", "Pole number", "P-17")

        // recreate destroys and rebuilds the activity, so the step, the typed answer and the title
        // must all be rebuilt after it.
        report.recreate()

        AppBackend.waitUntil { step == Step.Details && field<EditText>("Pole number").text.toString() == "P-17" }
        assertEquals(activity.getString(R.string.report_step_five_title), activity.supportActionBar?.title)
    }

    private fun openReport() {
        val main = AppUser.openApp()
        // Selecting the tab starts the report screen; setup takes the activity built from that
        // intent through to resumed.
        main.get().findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tab_report
        report = Robolectric.buildActivity(ReportActivity::class.java, AppUser.nextStarted(main.get())).setup()
        AppBackend.waitUntil { activity.findViewById<Button>(R.id.locationNextButton).isShown }
        // the map loads after the screen, and the location step renders again when it has it
        var map: GoogleMap? = null
        AppUser.fragments(activity).filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
        AppBackend.waitUntil { map != null }
        // Gives the main looper 300 ms to run the render that follows the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // that render's state is made off the main thread, and a tap before it lands is dropped with the button's
        // old listener
        Thread.sleep(300)
    }

    /** Picks the category, then passes the duplicates and photos. */
    private fun toDetails(category: String) {
        toCategory(category)
        // Duplicates is a step only when the category has similar issues, so its next button is
        // tapped only then.
        if (step == Step.Duplicates) next(R.id.duplicateNextButton)
        AppBackend.waitUntil { step == Step.Images }
        // On the Images step, the next button that is tapped is textNextButton.
        next(R.id.textNextButton)
        // Details counts as ready only once the form holds question rows.
        AppBackend.waitUntil { step == Step.Details && activity.findViewById<ViewGroup>(R.id.report_form).childCount > 0 }
    }

    /** Confirms the location and picks the category. */
    private fun toCategory(category: String) {
        // The first tap turns the location button into the confirm button, as the wait below
        // checks, and the second tap confirms.
        next(R.id.locationNextButton)
        AppBackend.waitUntil { activity.findViewById<Button>(R.id.locationNextButton).text == activity.getString(R.string.report_stepper_confirm_location) }
        next(R.id.locationNextButton)
        AppBackend.waitUntil { step == Step.Category }

        val list = activity.findViewById<RecyclerView>(R.id.service_request_types_list)
        // Rows appear only after the categories load, so the row is polled for before it is
        // clicked.
        AppBackend.waitUntil { row(list, category) != null }
        row(list, category)!!.performClick()
        AppBackend.waitUntil { step == Step.Duplicates || step == Step.Images }
    }

    private fun next(id: Int) {
        // The busy value is nullable, and null never equals 0, so this also waits for the first
        // busy value.
        AppBackend.waitUntil { busy() == 0 }
        AppUser.tap(activity, id)
        AppBackend.waitUntil { busy() == 0 }
    }

    private fun busy() = ViewModelProviders.of(activity).get(ReportViewModel::class.java).busyStateLiveData.value

    /**
     * The second part of the pair is the details state; the !! requires a value, which toDetails
     * has waited for.
     */
    private fun details() = ViewModelProviders.of(activity).get(ReportViewModel::class.java).detailsStepLiveData.value!!.second

    private fun row(list: RecyclerView, title: String): View? {
        // The list is measured and laid out by hand so the RecyclerView binds its rows as
        // children; only rows that fit in 1080 by 4000 pixels can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.text_view)?.text == title }
    }

    /** Types the answer, or picks it in a select question; the form sends it after its pause. */
    private fun answer(key: String, label: String, value: String) {
        val field = field<View>(label)
        if (field is Spinner) {
            // Selects the position whose item text equals value; first throws if no option
            // matches.
            field.setSelection((0 until field.adapter.count).first { field.adapter.getItem(it).toString() == value })
        } else {
            (field as EditText).setText(value)
        }
        // Each poll gives the main looper 300 ms so the form's pause can pass. Then it checks for
        // a non-blank value under key: the label finds the view, and the key reads the value back.
        AppBackend.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            details().fieldValues[key]?.textValue?.isNotBlank() == true
        }
    }

    private fun question(label: String): View {
        val form = activity.findViewById<ViewGroup>(R.id.report_form)
        // first throws when no question has this label.
        return (0 until form.childCount).map { form.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.q_label)?.text == label }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> field(label: String): T {
        // Searches depth first for the first EditText or Spinner in the question's container; the
        // !! fails when there is neither.
        fun find(view: View): View? = when (view) {
            is EditText, is Spinner -> view
            is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(question(label).findViewById(R.id.q_container))!! as T
    }

    /** The created dialog, then the new issue's detail in place of the report. */
    private fun createdIssue(): Issue {
        // Confirming the created dialog starts the issue's detail and leaves RESULT_OK on the
        // report screen.
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val detail: Intent = AppUser.nextStarted(activity)
        assertEquals(IssueDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The Issue is read from the issue_bundle extra of the detail intent.
        return detail.getParcelableExtra("issue_bundle")!!
    }

    private fun shownDialog(): AlertDialog {
        // Waits for an AlertDialog that is showing, so a dismissed dialog or one of another kind
        // is not taken.
        AppBackend.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
