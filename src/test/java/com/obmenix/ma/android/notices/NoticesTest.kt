/*
 * Checks the notices tab of a signed-in user and the push notification that the messaging service
 * posts for a new notice. A notice is created on the server by signing in as staff over plain HTTP
 * and closing an issue. A data message is then handed straight to SCFFirebaseMessagingService, the
 * posted notification is read through Robolectric's NotificationManager shadow, and its tap intent
 * is replayed to check the reopened list. The last test stops the server and checks the
 * failed-refresh message and its button.
 */
package com.obmenix.ma.android.notices

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.AppUser.CITIZEN
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.SCFFirebaseMessagingService
import okhttp3.FormBody
import okhttp3.HttpUrl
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

/**
 * The notices tab of a signed-in user, and a push message about a new notice.
 */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    private val backend = AppBackend()
    /**
     * Redirects are not followed, so the authorize response's Location header, which carries the
     * access token, can be read directly.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @After
    fun stop() = backend.stop()

    /**
     * Polls every text on the activity until exactly `count` of them are notice titles (an "Issue
     * #..." title or "Welcome"), then returns them in the order AppUser.texts gives them.
     */
    private fun noticeTitles(main: ObmenixActivity, count: Int): List<String> {
        var titles = emptyList<String>()
        AppBackend.waitUntil {
            titles = AppUser.texts(main).filter { it.startsWith("Issue #") || it == "Welcome" }
            titles.size == count
        }
        return titles
    }

    /** A staff member closes an issue on the stand-in, which tells its reporter with a notice. */
    private fun staffCloses(issue: Int) {
        // An authorize request for a token response that carries the staff login and password as
        // query parameters, so the server can answer with a redirect instead of showing a form.
        val authorize = HttpUrl.parse(backend.server.baseUrl() + "oauth/authorize")!!.newBuilder()
            .addQueryParameter("client_id", "staff-tool").addQueryParameter("response_type", "token")
            .addQueryParameter("redirect_uri", "tool://oauth/callback")
            .addQueryParameter("login", AppUser.STAFF).addQueryParameter("password", "staff").build()
        // use closes the response once its Location header has been read.
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        // Takes the access_token value up to the next '&'.
        val token = Regex("access_token=([^&]+)").find(location)!!.groupValues[1]
        // Closing the issue with an empty POST body is what gives its reporter the new notice;
        // close releases the response, whose body is not needed.
        http.newCall(Request.Builder().url(backend.server.baseUrl() + "api/v2/issues/$issue/close")
            .header("Authorization", "Bearer $token").post(FormBody.Builder().build()).build()).execute().close()
    }

    @Test
    fun theUsersNoticesAreListedAndAPushedNoticeOpensThemWithTheNewOne() {
        val main = AppUser.openApp()
        AppUser.showTab(main, R.id.tab_profile)
        AppUser.signIn(main, R.id.onboarding_button_sign_in, CITIZEN, "citizen")
        AppUser.showTab(main, R.id.tab_notices)
        // Before any push, the user has two notices, newest first.
        assertEquals(listOf("Issue #102 acknowledged", "Welcome"), noticeTitles(main.get(), 2))

        staffCloses(104)
        // The service is created through Robolectric's lifecycle, so onCreate has run before a
        // message arrives.
        val service = Robolectric.buildService(SCFFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").addData("notice_id", "104")
            .addData("title", "Issue #104 closed").addData("body", "Flickering light in the park is now closed.").build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails the test if the message posted no notification, or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Issue #104 closed", shadowOf(notification).contentTitle)
        // The intent the notification's PendingIntent would send when tapped.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        // Launches whichever activity the tap intent names, resolved by class name, with the tap
        // intent itself.
        val boot = Robolectric.buildActivity(tapped.component!!.className.let { Class.forName(it) }
            .asSubclass(android.app.Activity::class.java), tapped).setup().get()
        // The activity that the launched one starts, waited on for up to 15000 ms, becomes the
        // reopened main screen.
        val reopened = Robolectric.buildActivity(ObmenixActivity::class.java, AppUser.nextStarted(boot, 15_000)).setup()
        // The new notice is listed first, ahead of the two earlier ones.
        assertEquals(listOf("Issue #104 closed", "Issue #102 acknowledged", "Welcome"), noticeTitles(reopened.get(), 3))
    }

    @Test
    fun aPushThatStartsTheAppPostsItsNotificationAndANewTokenIsRegistered() {
        // No activity is open and nobody has signed in here; the service alone must post the
        // notification.
        val service = Robolectric.buildService(SCFFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").addData("notice_id", "104")
            .addData("title", "Issue #104 closed").addData("body", "Flickering light in the park is now closed.").build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Issue #104 closed", shadowOf(shadowOf(manager).allNotifications.single()).contentTitle)

        // A new token must reach the server, and the test waits until the server has recorded one.
        service.onNewToken("new-token")
        AppBackend.waitUntil { backend.server.pushTokens().isNotEmpty() }
    }

    @Test
    fun aUserWithoutNoticesSeesTheEmptyStateAndAFailedRefreshOffersARetry() {
        val main = AppUser.openApp()
        AppUser.showTab(main, R.id.tab_profile)
        // A newly registered user has no notices.
        AppUser.signIn(main, R.id.onboarding_button_register, "new@example.org", "secret", name = "Nia New")
        AppUser.showTab(main, R.id.tab_notices)

        val swipe = main.get().findViewById<SwipeRefreshLayout>(R.id.notices_recyclerview_swipe_container)
        val empty = main.get().findViewById<View>(R.id.notices_empty_list_root)
        // The empty state counts only once the refresh indicator has stopped.
        AppBackend.waitUntil { empty.visibility == View.VISIBLE && !swipe.isRefreshing }

        // With the server stopped, the reload triggered by resuming the activity fails.
        backend.server.stop()
        main.pause().resume()
        val failed = main.get().getString(R.string.notices_load_failed_message)
        AppBackend.waitUntil { AppUser.texts(main.get()).contains(failed) }
        // The failure also ends the refresh indicator.
        assertFalse(swipe.isRefreshing)
        // The failure message comes with a button labelled with dlg_warn_net_ok.
        assertTrue(AppUser.texts(main.get()).contains(main.get().getString(R.string.dlg_warn_net_ok)))
    }
}
