/*
 * Signs users in, up and out through the browser flow, starting from the app's profile tab or from
 * an issue link, and checks what the app shows and keeps. AppUser opens the app, taps buttons and
 * completes the browser sign-in, and each started activity is built from the intent the previous
 * one started. The `auth` getter reads the application's AuthManagerHelper to confirm the
 * signed-in user, token and membership. A staff user who belongs to two organizations is sent to
 * MembershipActivity, and the chosen membership must reach both AuthManagerHelper and the shared
 * preferences.
 */
package com.obmenix.ma.android.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.AppUser.CITIZEN
import com.obmenix.ma.android.AppUser.STAFF
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Signing in and up in the browser, signing out, and the membership a staff user picks, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val backend = AppBackend()
    /**
     * Looked up again on every access, from the application's network component, so it always
     * reflects the current application instance.
     */
    private val auth get() = MyApplication.from(RuntimeEnvironment.getApplication()).networkComponent.authManagerHelper()

    @After
    fun stop() = backend.stop()

    private fun profileTab(): ActivityController<ObmenixActivity> =
        AppUser.openApp().also { AppUser.showTab(it, R.id.tab_profile) }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The staff user, a member of two organizations, signs in; the membership picker lists both. */
    private fun staffSignsIn(main: ActivityController<ObmenixActivity>): MembershipActivity {
        AppUser.signIn(main, R.id.onboarding_button_sign_in, STAFF, "staff")
        // Signing in starts MembershipActivity, which the test builds from that intent and waits
        // on until it lists both memberships.
        val picker = Robolectric.buildActivity(MembershipActivity::class.java, AppUser.nextStarted(main.get())).setup().get()
        AppBackend.waitUntil { rows(picker).childCount == 2 }
        return picker
    }

    private fun rows(picker: MembershipActivity) = picker.findViewById<LinearLayout>(R.id.membershipList)

    @Test
    fun signingInFromTheProfileTabShowsTheUserAndTheirReports() {
        val main = profileTab()
        // Signed out, the profile tab shows the onboarding block.
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.profile_onboarding).visibility)

        AppUser.signIn(main, R.id.onboarding_button_sign_in, CITIZEN, "citizen")
        val picker = Robolectric.buildActivity(MembershipActivity::class.java, AppUser.nextStarted(main.get())).setup().get()
        // The citizen's membership picker is expected to finish by itself, with no row clicked.
        AppBackend.waitUntil { picker.isFinishing }

        assertEquals("Casey Citizen", text(main.get(), R.id.me_name_text))
        assertEquals(CITIZEN, text(main.get(), R.id.me_user_email))
        assertEquals(main.get().getString(R.string.app_sign_out), text(main.get(), R.id.me_btn_account))
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.profile_onboarding).visibility)
        val reports = main.get().findViewById<RecyclerView>(R.id.user_issues_recyclerview)
        // The citizen has five reports; the test also waits for one particular report's text,
        // because the row count alone does not prove the rows are bound.
        AppBackend.waitUntil { reports.adapter?.itemCount == 5 }
        AppBackend.waitUntil { AppUser.texts(main.get()).contains("Washed-out shoulder on County Rd 7") }
        // This user has no comments, so the comments list shows its empty view.
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.user_comments_empty).visibility)
    }

    @Test
    fun withoutABrowserTheLoginScreenSaysItCannotSignInAndCancels() {
        // With no browser installed, the login screen cannot start the browser sign-in.
        val main = AppUser.openApp(browser = false)
        AppUser.showTab(main, R.id.tab_profile)
        AppUser.tap(main.get(), R.id.onboarding_button_sign_in)
        val login = Robolectric.buildActivity(LoginActivity::class.java, AppUser.nextStarted(main.get())).setup().get()

        // The message appears in a Material snackbar, found by the Material library's own view
        // ids.
        AppBackend.waitUntil { login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(login.getString(R.string.err_login_impossible),
            login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The snackbar's action finishes the login screen with RESULT_CANCELED.
        login.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppBackend.waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
    }

    @Test
    fun aNewUserSignsUpThenSignsOutFromTheProfileTab() {
        val main = profileTab()
        // The register button leads through the same browser flow and signs in the new user.
        AppUser.signIn(main, R.id.onboarding_button_register, "new@example.org", "secret", name = "Nia New")
        assertEquals("Nia New", text(main.get(), R.id.me_name_text))

        AppUser.tap(main.get(), R.id.me_btn_account)
        // Tapping the account button when signed in signs out; both the signed-out state and the
        // onboarding block are awaited.
        AppBackend.waitUntil { !auth.isAuthenticated() && main.get().findViewById<View>(R.id.profile_onboarding).isShown }

        AppBackend.waitUntil { AppUser.texts(main.get()).contains(main.get().getString(com.obmenix.base.R.string.logout_notice)) }
        assertFalse(main.get().findViewById<View>(R.id.me_header).isShown)
    }

    @Test
    fun theDetailMenuRefusesAForgedRedirectThenSignsInAndOut() {
        // The browser is installed before the link is opened, so that the menu sign-in can use it.
        AppUser.installBrowser()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(backend.server.baseUrl() + "issues/101"))
        val boot = Robolectric.buildActivity(BootActivity::class.java, link).setup().get()
        // BootActivity may take up to 15000 ms to forward the link to the detail screen.
        val detail = Robolectric.buildActivity(IssueDetailActivity::class.java, AppUser.nextStarted(boot, 15_000)).setup()

        // Starts sign-in from the detail menu, lets `tamper` rewrite the browser's redirect before
        // it returns, hands the result back to the detail activity, and returns the login screen's
        // result code.
        fun signInFromMenu(tamper: (String) -> String): Int {
            shadowOf(detail.get()).clickMenuItem(R.id.menu_login)
            val loginIntent = AppUser.nextStarted(detail.get())
            val login = AppUser.signInInBrowser(loginIntent, CITIZEN, "citizen", tamper = tamper)
            AppUser.returnTo(detail, loginIntent, login)
            return shadowOf(login).resultCode
        }

        // A redirect whose state parameter differs from the one sent is refused: the login is
        // cancelled, no token is stored, and the detail screen shows the authentication failure.
        assertEquals(Activity.RESULT_CANCELED, signInFromMenu { it.replace(Regex("state=[^&]*"), "state=forged") })
        assertNull(auth.provideToken())
        AppBackend.waitUntil { AppUser.texts(detail.get()).contains(detail.get().getString(R.string.err_authentication_failure)) }

        // The same flow with the redirect unchanged signs in.
        assertEquals(Activity.RESULT_OK, signInFromMenu { it })
        assertEquals("Casey Citizen", auth.authenticatedUser()!!.name)

        // Once signed in, the same menu item signs out.
        shadowOf(detail.get()).clickMenuItem(R.id.menu_login)
        AppBackend.waitUntil { !auth.isAuthenticated() }
    }

    @Test
    fun askingForTheNextPageWhileTheFirstIsLoadingListsEachRowOnce() {
        val main = profileTab()
        // The first membership row is chosen, which finishes the picker and shows this user's
        // reports and comments.
        rows(staffSignsIn(main)).getChildAt(0).performClick()
        val reports = main.get().findViewById<RecyclerView>(R.id.user_issues_recyclerview)
        val comments = main.get().findViewById<RecyclerView>(R.id.user_comments_recyclerview)
        AppBackend.waitUntil { reports.adapter?.itemCount == 2 && (comments.adapter?.itemCount ?: 0) > 0 }
        // The comment count is taken after loading, since its value is not fixed by this test.
        val commentCount = comments.adapter!!.itemCount

        val fragments = AppUser.fragments(main.get())
        // Requests the first page and then the next page at once, so the second request arrives
        // while the first is loading.
        fragments.filterIsInstance<UserIssuesFrag>().single().presenter.run { loadFirstPage(); loadNextPage() }
        fragments.filterIsInstance<UserCommentsFragment>().single().userCommentsPresenter.run { loadFirstPage(); loadNextPage() }
        // waitUntil is used here only to let two seconds pass, giving both loads time to finish.
        val end = System.currentTimeMillis() + 2_000
        AppBackend.waitUntil { System.currentTimeMillis() > end }
        // The counts are unchanged, so no row was added twice.
        assertEquals(2, reports.adapter!!.itemCount)
        assertEquals(commentCount, comments.adapter!!.itemCount)
    }

    @Test
    fun aStaffUserOfTwoOrganizationsPicksOneAndItIsKept() {
        val picker = staffSignsIn(profileTab())
        val rows = rows(picker)
        // The picker lists both organizations in this order.
        assertEquals(listOf("City of Riverside", "Hilltop County"), (0 until 2).map { (rows.getChildAt(it) as TextView).text.toString() })

        // Picking the second row stores that organization as the user's membership and finishes
        // the picker.
        rows.getChildAt(1).performClick()
        AppBackend.waitUntil { picker.isFinishing }
        assertEquals("Hilltop County", auth.membership()!!.organization.name)
        // The membership is also saved as JSON under membership_profile_json in the
        // "application_preference" shared preferences; "" stands in if the key is absent.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("application_preference", 0)
            .getString("membership_profile_json", "")!!.contains("Hilltop County"))
    }
}
