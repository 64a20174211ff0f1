package com.obmenix.ma.android.issues

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.tabs.TabLayout
import com.obmenix.base.issues.FeedAdapter
import com.obmenix.base.issues.IssuesMapFrag
import com.obmenix.base.issues.filter.FilterIssuesActivity
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.AppUser.CITIZEN
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale
import com.google.android.libraries.places.api.model.Place as PickedPlace

/** The Issues tab as the main screen opens it, against the stand-in backend (Riverside: 101-105, Hilltop: 201-202). */
@RunWith(RobolectricTestRunner::class)
class IssuesTabTest {
    private val backend = AppBackend()
    private val http = OkHttpClient()

    @After
    fun stop() = backend.stop()

    @Test
    fun listShowsTheIssuesNearThePlacePagesAndRefreshes() {
        repeat(20) { report("Broken light $it", 36.535 + it * 0.001, -82.575 + it * 0.001) }
        val main = AppUser.openApp()
        val list = listPage(main)
        AppBackend.waitUntil { ids(list).size == 20 }

        list.scrollToPosition(19)
        AppBackend.waitUntil { ids(list).size == 25 }
        assertEquals(listOf(101, 102, 103, 104, 105), ids(list).filter { it < 200 }.sorted())

        report("Fallen tree", 36.549, -82.561)
        list.scrollToPosition(0)
        idle()
        pullToRefresh(main.get().findViewById(com.obmenix.base.R.id.my_list_swipe_refresh))
        AppBackend.waitUntil { feed(list).currentList.firstOrNull()?.summary == "Fallen tree" }
        assertEquals(20, ids(list).size)
        assertTrue(!main.get().findViewById<SwipeRefreshLayout>(com.obmenix.base.R.id.my_list_swipe_refresh).isRefreshing)
    }

    @Test
    fun signedOutVoteFromTheListSignsInAndCountsTheVote() {
        val main = AppUser.openApp()
        val list = listPage(main)
        AppBackend.waitUntil { 104 in ids(list) }
        assertEquals(2, issue(list, 104).rating)

        row(list, 104).findViewById<View>(com.obmenix.base.R.id.vote_button_wrapper).performClick()
        val loginIntent = AppUser.nextStarted(main.get())
        val login = AppUser.signInInBrowser(loginIntent, CITIZEN, "citizen")
        AppUser.returnTo(main, loginIntent, login)

        val detail = AppUser.nextStarted(main.get())
        assertEquals(IssueDetailActivity::class.java.name, detail.component!!.className)
        AppBackend.waitUntil { issue(list, 104).rating == 3 }
        assertTrue(issue(list, 104).isVotedBefore)
    }

    @Test
    fun aVoteWhoseSignInIsBackedOutOfEndsAndALaterSignInCastsOnlyTheNewVote() {
        val main = AppUser.openApp()
        val list = listPage(main)
        AppBackend.waitUntil { 104 in ids(list) && 102 in ids(list) }

        row(list, 104).findViewById<View>(com.obmenix.base.R.id.vote_button_wrapper).performClick()
        val backedOutIntent = AppUser.nextStarted(main.get())
        val backedOut = Robolectric.buildActivity(LoginActivity::class.java, backedOutIntent).setup()
        AppUser.nextStarted(backedOut.get())
        backedOut.pause().stop().restart().resume()
        AppBackend.waitUntil { backedOut.get().isFinishing }
        AppUser.returnTo(main, backedOutIntent, backedOut.get())
        AppBackend.waitUntil { AppUser.texts(main.get()).contains(main.get().getString(R.string.err_authentication_failure)) }
        assertTrue(!main.get().findViewById<View>(R.id.progress_bar).isShown)

        row(list, 102).findViewById<View>(com.obmenix.base.R.id.vote_button_wrapper).performClick()
        val loginIntent = AppUser.nextStarted(main.get())
        AppUser.returnTo(main, loginIntent, AppUser.signInInBrowser(loginIntent, CITIZEN, "citizen"))
        assertEquals(102, AppUser.nextStarted(main.get()).getParcelableExtra<Issue>("issue_bundle")!!.id)
        AppBackend.waitUntil { rating(102) == 2 }
        idle(1000)
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertEquals(2, rating(104))
    }

    @Test
    fun openingACardShowsTheDetailAndComingBackRefreshesThatIssue() {
        val main = AppUser.openApp()
        val list = listPage(main)
        AppBackend.waitUntil { 102 in ids(list) }

        row(list, 102).performClick()
        val detail = AppUser.nextStarted(main.get())
        assertEquals(102, detail.getParcelableExtra<Issue>("issue_bundle")!!.id)
        post("api/v2/issues/102/vote", token("staff@example.org", "staff"))
        AppUser.returnTo(main, detail, Robolectric.buildActivity(IssueDetailActivity::class.java, detail).setup().get()
            .apply { finish() })

        // The seed's one vote and the staff's
        AppBackend.waitUntil { issue(list, 102).rating == 2 }
    }

    @Test
    @Config(shadows = [AnsweringGeocoder::class])
    fun mapShowsAPinPerIssueMovesWithTheCameraAndOpensTheDetail() {
        val main = AppUser.openApp()
        val map = map(main)
        AppBackend.waitUntil { map.markers.size == 5 }
        val hues = map.markers.associate { it.title to it.icon.hue }
        assertEquals(hues["Deep pothole on Main St"], hues["Flickering light in the park"])
        val distinct = hues.values.toSet().sorted()
        assertEquals(4, distinct.size)
        assertTrue(distinct.zipWithNext().all { (a, b) -> b - a > 30 })

        AnsweringGeocoder.answers = listOf(Address(Locale.US).apply { latitude = 36.3; longitude = -82.35; locality = "Hilltop" })
        map.performGesture(CameraUpdateFactory.newLatLngZoom(LatLng(36.3, -82.35), 13f))
        AppBackend.waitUntil { map.markers.map { it.title }.toSet() == setOf("Washed-out shoulder on County Rd 7", "Tires dumped by the creek") }
        AppBackend.waitUntil { main.get().title == "Hilltop" }

        val pin = map.markers.first { it.title == "Tires dumped by the creek" }
        map.performMarkerClick(pin)
        map.performInfoWindowClick(pin)
        val detail = AppUser.nextStarted(main.get())
        assertEquals(202, detail.getIntExtra("issue_id", 0))
    }

    @Test
    fun backOrTheIssuesTabFromTheBoardsReturnsToTheIssuesMapWithItsPinsAndTheList() {
        val main = AppUser.openApp()
        AppBackend.waitUntil { map(main).markers.size == 5 }
        for (leave in listOf({ main.get().onBackPressed() }, { AppUser.tap(main.get(), R.id.tab_issues) })) {
            shadowOf(main.get()).clickMenuItem(R.id.menu_boards)
            idle()
            leave()
            AppBackend.waitUntil { map(main).markers.size == 5 }
            val issues = main.get().supportFragmentManager.findFragmentById(R.id.main_frame)!!
            val mapFrag = issues.childFragmentManager.fragments.first { it is IssuesMapFrag }
            assertTrue(mapFrag.childFragmentManager.fragments.single { it is SupportMapFragment }.requireView().isShown)
        }
        // the list page's view was made again too
        AppBackend.waitUntil { ids(listPage(main)).size == 5 }
    }

    @Test
    fun statusAndKeywordFiltersNarrowTheListAndClearRestoresIt() {
        val main = AppUser.openApp()
        val list = listPage(main)
        AppBackend.waitUntil { ids(list).size == 5 }
        assertTrue(menuItemShown(main.get(), R.id.menu_filter_inactive))

        filter(main) { tap(it, com.obmenix.base.R.id.filter_opened) }
        AppBackend.waitUntil { ids(list).toSet() == setOf(101, 104) }
        assertTrue(menuItemShown(main.get(), R.id.menu_filter_active))

        filter(main) { it.findViewById<EditText>(com.obmenix.base.R.id.filter_search).setText("pothole") }
        AppBackend.waitUntil { ids(list) == listOf(101) }

        filter(main) { tap(it, com.obmenix.base.R.id.clear_button) }
        AppBackend.waitUntil { ids(list).size == 5 }
        assertTrue(menuItemShown(main.get(), R.id.menu_filter_inactive))
    }

    @Test
    fun choosingAnotherPlaceListsItsIssues() {
        val main = AppUser.openApp()
        val list = listPage(main)
        AppBackend.waitUntil { ids(list).size == 5 }

        choosePlace(main, "Hilltop", LatLng(36.3, -82.35), "Map data by <b>County</b>")
        AppBackend.waitUntil { ids(list).toSet() == setOf(201, 202) }
        assertEquals("Hilltop", main.get().title)
        assertEquals("Map data by County",
            main.get().findViewById<TextView>(com.obmenix.base.R.id.issues_place_attribution).text.toString())

        choosePlace(main, "Lake", LatLng(35.0, -80.0))
        AppBackend.waitUntil { ids(list).isEmpty() }
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.notice_panel).visibility)
    }

    private fun listPage(main: ActivityController<ObmenixActivity>): RecyclerView {
        val tabs = main.get().findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        idle()
        return main.get().findViewById(com.obmenix.base.R.id.feed_list)
    }

    private fun map(main: ActivityController<ObmenixActivity>): GoogleMap {
        idle()
        val issues = main.get().supportFragmentManager.findFragmentById(R.id.main_frame)!!
        val mapFrag = issues.childFragmentManager.fragments.first { it is IssuesMapFrag }
        var map: GoogleMap? = null
        (mapFrag.childFragmentManager.fragments.first { it is SupportMapFragment } as SupportMapFragment)
            .getMapAsync { map = it }
        return map!!
    }

    private fun filter(main: ActivityController<ObmenixActivity>, change: (Activity) -> Unit) {
        val item = shadowOf(main.get()).optionsMenu.let {
            if (it.findItem(R.id.menu_filter_active).isVisible) it.findItem(R.id.menu_filter_active) else it.findItem(R.id.menu_filter_inactive)
        }
        shadowOf(main.get()).clickMenuItem(item.itemId)
        val started = AppUser.nextStarted(main.get())
        assertEquals(FilterIssuesActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(FilterIssuesActivity::class.java, started).setup().get()
        idle()
        change(screen)
        idle(1500)
        tap(screen, com.obmenix.base.R.id.search_button)
        AppBackend.waitUntil { screen.isFinishing }
        AppUser.returnTo(main, started, screen)
    }

    private fun choosePlace(main: ActivityController<ObmenixActivity>, name: String, latLng: LatLng, attribution: String = "") {
        shadowOf(main.get()).clickMenuItem(R.id.menu_current_location)
        val picker = AppUser.nextStarted(main.get())
        assertEquals(Autocomplete.ACTION, picker.action)
        val picked = PickedPlace.builder().setId(name).setName(name).setLatLng(latLng).setAttributions(listOf(attribution)).build()
        main.pause().stop()
        shadowOf(main.get()).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, picked))
        main.restart().resume()
        idle()
    }

    /** The user's pull; the widget tells its listener when the spinner's animation ends, which does not run here. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        val x = layout.width / 2f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (y in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y * 10, MotionEvent.ACTION_MOVE, x, 10f + y * 80, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810f, 0))
        assertTrue(layout.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** What the device's geocoder answers for any point (the stand-ins make a Geocoder per call). */
    @Implements(Geocoder::class)
    class AnsweringGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = answers

        companion object {
            var answers = listOf<Address>()
        }
    }

    private fun menuItemShown(activity: Activity, id: Int): Boolean {
        activity.invalidateOptionsMenu()
        idle()
        return shadowOf(activity).optionsMenu.findItem(id).isVisible
    }

    private fun feed(list: RecyclerView) = list.adapter as FeedAdapter
    private fun ids(list: RecyclerView) = feed(list).currentList.map { it.id }
    private fun issue(list: RecyclerView, id: Int) = feed(list).currentList.first { it.id == id }
    private fun row(list: RecyclerView, id: Int): View {
        list.scrollToPosition(ids(list).indexOf(id))
        idle()
        return list.findViewHolderForAdapterPosition(ids(list).indexOf(id))!!.itemView
    }

    private fun tap(activity: Activity, id: Int) = AppUser.tap(activity, id)

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** A guest report in a category open to guests, through the stand-in's API. */
    private fun report(summary: String, lat: Double, lng: Double) {
        val form = FormBody.Builder().add("request_type_id", "2").add("g-recaptcha-response", "t")
            .add("lat", lat.toString()).add("lng", lng.toString()).add("answers[summary]", summary).build()
        http.newCall(Request.Builder().url(backend.server.baseUrl() + "api/v2/issues").post(form).build()).execute()
            .use { check(it.isSuccessful) { it.toString() } }
    }

    private fun token(email: String, password: String): String {
        val url = backend.server.baseUrl() + "oauth/authorize?client_id=t&response_type=token" +
            "&redirect_uri=t://oauth/callback&login=$email&password=$password"
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        return location.substringAfter("access_token=").substringBefore("&")
    }

    private fun post(path: String, token: String) {
        http.newCall(Request.Builder().url(backend.server.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(FormBody.Builder().build()).build()).execute().use { check(it.isSuccessful) { it.toString() } }
    }

    private fun rating(id: Int) = http.newCall(Request.Builder().url(backend.server.baseUrl() + "api/v2/issues/$id").build())
        .execute().use { Regex("\"rating\":(\\d+)").find(it.body()!!.string())!!.groupValues[1].toInt() }
}
