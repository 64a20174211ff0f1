/*
 * Tests the action buttons and the menu of the issue screen. Each test gets its own backend and
 * DetailScreen, opens an issue from the list and drives one action. It then checks what the server
 * now stores through issueJson, or what the screen shows or starts. Tests that need a user sign in
 * before opening the screen, except the vote test, which signs in only when the screen asks.
 * Outgoing intents are read from the activity's shadow, and the @After method stops the backend
 * after every test.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import com.obmenix.ma.android.AppBackend
import com.obmenix.ma.android.AppUser
import com.obmenix.ma.android.R
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.commentActions.FlagDialog
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Voting, flagging, sharing, the CRM link and the menu of IssueDetailActivity, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class IssueDetailActionsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh backend.
     */
    private val backend = AppBackend()
    private val screen = DetailScreen(backend)

    @After
    fun stop() = backend.stop()

    /**
     * The count comes from the server's issue JSON, not from the screen.
     */
    private fun rating(id: Int) = screen.issueJson(id).get("rating").asInt

    @Test
    fun aVoteAsksASignedOutUserToSignInThenVoteAndRevokeMoveTheCount() {
        // The user is signed out here, so the first vote click has to lead to the login screen.
        screen.openFromList(104)
        val vote = screen.view<CheckedTextView>(R.id.issue_detail_vote)

        screen.click(R.id.issue_detail_vote)
        screen.signInWhenAsked(DetailScreen.CITIZEN, "citizen")
        AppBackend.waitUntil { vote.isChecked }
        // The vote raises the server count to 3, and revoking it brings the count back to 2.
        assertEquals(3, rating(104))

        Thread.sleep(1100)
        screen.click(R.id.issue_detail_vote)
        AppBackend.waitUntil { !vote.isChecked }
        assertEquals(2, rating(104))
    }

    @Test
    fun theIssueIsFlaggedWithAMessage() {
        screen.signIn(DetailScreen.CITIZEN, "citizen")
        screen.openFromList(101)

        // The flag button adds a FlagDialog fragment whose AlertDialog holds the message field.
        screen.click(R.id.issue_detail_flag)
        AppBackend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(screen.activity.supportFragmentManager.fragments.any { it is FlagDialog })
        dialog.findViewById<EditText>(R.id.dialog_input).setText("Not a pothole")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Success shows up only as the flag_accepted snackbar text.
        AppBackend.waitUntil { screen.snackbar() == screen.activity.getString(R.string.flag_accepted) }
    }

    @Test
    fun theShareSheetSharesTheIssueWithOtherApps() {
        screen.openFromList(101)

        screen.click(R.id.issue_detail_share)
        AppBackend.waitUntil { ShadowDialog.getLatestDialog() is ShareBottomSheetDialog }
        // The sheet's "more" entry starts a chooser.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_sheet_more).performClick()

        val chooser = shadowOf(screen.activity).nextStartedActivity
        // The share intent is read from EXTRA_INTENT, and the started intent itself is used when
        // it carries none.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("issues/101"))
    }

    @Test
    fun theShareSheetSharesTheIssueOnFacebookAndTellsTheOutcome() {
        // what a device has before the screen opens: the SDK's init provider run, normal permissions granted
        screen.app.contentResolver.acquireContentProviderClient("gov.examplecity.app.FacebookInitProvider")!!.close()
        shadowOf(screen.app).grantPermissions(android.Manifest.permission.INTERNET)
        screen.openFromList(101)

        screen.click(R.id.issue_detail_share)
        AppBackend.waitUntil { ShadowDialog.getLatestDialog() is ShareBottomSheetDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_sheet_facebook).performClick()
        // The Facebook share dialog starts as an activity, and its METHOD_ARGS bundle carries the
        // link under "params".
        val dialog = shadowOf(screen.activity).nextStartedActivity
        val share = dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")!!.getBundle("params")!!
        assertEquals(backend.server.baseUrl() + "issues/101", share.getString("link"))

        // The SDK's protocol helper builds the result intent a completed post would return, with
        // post_id "1".
        val posted = com.facebook.internal.NativeProtocol.createProtocolResultIntent(dialog, android.os.Bundle().apply { putString("post_id", "1") }, null)
        screen.returnFrom(dialog, android.app.Activity.RESULT_OK, posted)
        // The posted result is shown as the ratingDialogPositive snackbar.
        AppBackend.waitUntil { screen.snackbar() == screen.activity.getString(R.string.ratingDialogPositive) }
    }

    @Test
    fun staffSeeTheCrmLinkAndItOpensTheIssuesCrmPage() {
        screen.signIn(DetailScreen.STAFF, "staff")
        screen.openFromList(101)
        // The CRM link appears only after the staff sign-in shows on the screen.
        AppBackend.waitUntil { screen.view<View>(R.id.issue_detail_crm).visibility == View.VISIBLE }

        screen.click(R.id.issue_detail_crm)

        val crm = AppUser.nextStarted(screen.activity)
        // The opened data is the backend base URL followed by the issue's CRM path.
        assertEquals(backend.server.baseUrl() + "crm/issues/101", crm.dataString)
    }

    @Test
    fun theMenuOpensAboutAndHelpAndSignsOut() {
        screen.signIn(DetailScreen.CITIZEN, "citizen")
        screen.openFromList(101)
        val shadow = shadowOf(screen.activity)

        // peekNextStartedActivity only waits for the start; nextStartedActivity consumes it, so
        // the Help check sees the second start.
        shadow.clickMenuItem(R.id.menu_about)
        AppBackend.waitUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(AboutActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        shadow.clickMenuItem(R.id.menu_help)
        AppBackend.waitUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(HelpActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        // The menu is rebuilt, so the login item's title reflects the signed-in state.
        screen.activity.invalidateOptionsMenu()
        assertEquals(screen.activity.getString(R.string.app_sign_out), shadow.optionsMenu.findItem(R.id.menu_login).title)
        shadow.clickMenuItem(R.id.menu_login)
        AppBackend.waitUntil { screen.snackbar() == screen.activity.getString(R.string.logout_notice) }
        // Besides the snackbar, signing out must clear the auth helper's authentication.
        assertFalse(screen.app.networkComponent.authManagerHelper().isAuthenticated())
    }
}
