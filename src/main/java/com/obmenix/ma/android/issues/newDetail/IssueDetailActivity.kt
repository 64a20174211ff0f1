/*
 * Hosts the issue detail screen. It opens an issue from its Intent (a VIEW link, a parceled Issue
 * or an id), places the detail fragment in a container and renders state pushed by
 * IssueDetailViewModel. Views dispatch actions to the view model, which answers through LiveData
 * of comment form state, issue information, auth state, busy count and one-off UIAction events;
 * handle() turns those events into navigation, dialogs, snackbars and bottom sheets. Activity
 * results are stored in onActivityResult and processed in onResume, where gallery, camera, login
 * and Facebook share results become view model actions. Listeners are attached in onStart and
 * released in onStop, while the view model and its observers are created once.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.assignment.AssignmentFragment
import com.obmenix.base.assignment.AssignmentFragmentComponent
import com.obmenix.base.assignment.AssignmentFragmentComponentProvider
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentViewModel
import com.obmenix.base.assignment.AssignmentViewModelProvider
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.constants.BaseRequestCodes
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.Either
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.addImageAction
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.ClearCommentFormFocus
import com.obmenix.ma.android.actions.IssueDetail.ExpandCameraBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.ExpandStatusBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.LaunchAboutActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchGoogleMaps
import com.obmenix.ma.android.actions.IssueDetail.LaunchHelpActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchIssueMap
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.ScrollToCommentSection
import com.obmenix.ma.android.actions.IssueDetail.ShowCommentsAndCreate
import com.obmenix.ma.android.actions.IssueDetail.ShowCreatedComment
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagIssueDialog
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.LaunchLogin
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.data.activity.ShareIntentService
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.CrmNavigator
import com.obmenix.ma.android.issues.commentActions.FlagDialog
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import com.obmenix.ma.android.media.CameraHelper2
import com.obmenix.ma.android.media.GalleryPicker
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.objects.media.ImageParcel
import com.obmenix.ma.android.report.ActivityResult
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import com.obmenix.ma.android.util.IssueUri
import com.obmenix.ma.android.util.PermissionUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_issue_detail.*

class IssueDetailActivity : BaseActivity(),
    ShareBottomSheetDialog.ActionsListener,
    com.obmenix.ma.android.issues.commentActions.FlagDialog.ActionsListener,
    AssignmentFragmentComponentProvider, AssignmentViewModelProvider {

    /** Contract for creating this activity */
    companion object {
        /**
         * Extra read in onCreate and compared against the share bottom sheet action string to
         * decide whether the share sheet opens on first start.
         */
        private const val ACTION_EXTRA_EXTRA = "action_extra"
        private const val ISSUE_BUNDLE_EXTRA = "issue_bundle"
        private const val ISSUE_ID_EXTRA = "issue_id"
        private const val USER_LOGGED_IN_EXTRA = "hasUserLoggedIn"
        /**
         * Extra key under which the last rendered issue is returned to the parent through
         * parentIntentWithResults.
         */
        private const val CURRENT_ISSUE = "currentIssue"
        private const val SHOW_COMMENT_KEY = "show_comment"

        /**
         * Boolean extra set only by startActivityForResultDuplicates; when true, onCreate switches
         * source to DUPLICATE_ISSUE_SOURCE, which changes how Up navigation behaves.
         */
        private const val DUPLICATE_ISSUE_SOURCE_KEY = "source_duplicate_issue"

        var ISSUE_DETAIL_SOURCE = "issue_detail_source"
        var DUPLICATE_ISSUE_SOURCE = "duplicate_issue_source"

        /** Contract for creation of the issue detail activity from somewhere else in the app */
        @JvmStatic fun startActivity(context: Context, issue: Issue) {
            // Only the parceled issue is sent, so onCreate takes the issue branch and creates
            // IssueDetailFrag from the object without an id lookup.
            val intent = Intent(context, IssueDetailActivity::class.java).apply {
                putExtra(ISSUE_BUNDLE_EXTRA, issue)
            }
            context.startActivity(intent)
        }

        /** Contract for creation of the issue detail activity from somewhere else in the app */
        @JvmStatic fun startActivityForResult(fragment: Fragment, issue: Issue) {
            // The result comes back to the calling fragment under
            // REQUEST_ISSUE_DETAIL_WITH_REFRESH, carrying the extras set by
            // parentIntentWithResults when the user leaves with Up or back.
            fragment.startActivityForResult(Intent(fragment.requireContext(), IssueDetailActivity::class.java).apply {
                putExtra(ISSUE_BUNDLE_EXTRA, issue)
            }, RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH)
        }

        @JvmStatic fun startActivityForResultAndShowComment(fragment: Fragment, issue: Issue) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), IssueDetailActivity::class.java).apply {
                putExtra(ISSUE_BUNDLE_EXTRA, issue)
                // Picked up in onCreate as showComments, which makes onStart dispatch
                // ShowCommentsAndCreate once.
                putExtra(SHOW_COMMENT_KEY, true)
            }, RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH)
        }

        /** Contract for creation of the issue detail activity from somewhere else in the app */
        @JvmStatic fun startActivityForResult(fragment: Fragment, issueId: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), IssueDetailActivity::class.java).apply {
                // Only the id is sent, so onCreate passes it to
                // IssueDetailFrag.newInstance(issueId) rather than a full Issue.
                putExtra(ISSUE_ID_EXTRA, issueId)
            }, RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH)
        }

        /**
         * Same id-based launch as the overload above, but the caller chooses the request code its
         * own onActivityResult will see.
         */
        @JvmStatic fun startActivityForResult(fragment: Fragment, issueId: Int, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, IssueDetailActivity::class.java).apply {
                putExtra(ISSUE_ID_EXTRA, issueId)
            }, requestCode)
        }

        /** Contract for creation of the duplicate issue detail activity from somewhere else in the app */
        @JvmStatic fun startActivityForResultDuplicates(activity: Activity, issueId: Int) {
            val intent = Intent(activity, IssueDetailActivity::class.java).apply {
                putExtra(ISSUE_ID_EXTRA, issueId)
                putExtra(DUPLICATE_ISSUE_SOURCE_KEY, true)
            }
            // Uses REQUEST_ISSUE_DETAIL, not the refresh code used by the fragment-based
            // launchers.
            activity.startActivityForResult(intent, RequestCodes.REQUEST_ISSUE_DETAIL)
        }

        /** Contract for replacing current activity with issue detail */
        @JvmStatic fun replaceCurrentActivity(
            activity: Activity,
            issue: Issue,
            action: String
        ) {
            // NEW_TASK with TASK_ON_HOME starts the detail screen in a task that returns to the
            // home screen on back, and the calling activity finishes right after, so it does not
            // stay beneath.
            activity.startActivity(Intent(activity, IssueDetailActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                putExtra(ISSUE_BUNDLE_EXTRA, issue)
                putExtra(ACTION_EXTRA_EXTRA, action)
            })
            activity.finish()
        }
    }

    // Counts auth states delivered to handleAuth. A value above 1 means more than one state
    // arrived while this activity lived, for example the first one plus another after a login, and
    // that is what USER_LOGGED_IN_EXTRA reports.
    private var hasAuthStateChanged = 0
    @Inject lateinit var appBuild: AppBuild
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var shareIntentService: ShareIntentService
    @Inject lateinit var statusMap: StatusMap
    @Inject lateinit var buildInfo: BuildInfo
    @Inject lateinit var crmNavigator: CrmNavigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var issueDetailViewModel: IssueDetailViewModel
    private lateinit var cameraBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var statusChangeBottomSheetBehavior: BottomSheetBehavior<View>
    // Replaced on every camera() call and restored from the saved bundle after recreation;
    // receiveCameraIntent and the permission callback depend on it being non-null.
    private var cameraHelper: CameraHelper2? = null
    // Holds at most one result between onActivityResult and onResume. A second result arriving
    // before resume would overwrite the first.
    private var activityResult: ActivityResult? = null
    private var currentIssue: Issue? = null
    // Either issueId or issue is set by onCreate, and each is cleared once the fragment has been
    // added so later code cannot add it again.
    private var issueId: Int = 0
    private var issue: Issue? = null
    private var showComments = false

    private var source: String = ISSUE_DETAIL_SOURCE
    private var showNotification = false
    private var action: String? = null

    // Last rendered comment form state; renderCreate compares against it so the status rows are
    // rebuilt only when the list changes.
    private var previousState: CommentFormMachine.CommentFormState = CommentFormMachine.CommentFormState()
    // Last auth state from handleAuth; onPrepareOptionsMenu reads it to choose between the sign in
    // and sign out titles.
    private var previousAuthState: AuthMachine.AuthState = AuthMachine.AuthState()
    private lateinit var facebookCallbackManager: CallbackManager
    // Created in onStart and disposed in onStop, so each start/stop pair subscribes and releases
    // exactly one throttled click stream per button.
    private lateinit var flagClickObserver: Disposable
    private lateinit var shareClickObserver: Disposable
    private lateinit var voteClickObserver: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MyApplication).networkComponent
            .issueDetailActivityComponent(IssueDetailActivityModule(this)).inject(this)

        super.onCreate(savedInstanceState)

        // Default result, so a caller waiting for a result gets RESULT_OK even if the activity
        // closes without going through parentIntentWithResults.
        setResult(Activity.RESULT_OK)
        setContentView(R.layout.activity_issue_detail)

        val fromNotification = this.intent
        facebookCallbackManager = CallbackManager.Factory.create()

        setupToolbar()
        // A VIEW intent carries the issue in its data URI, and IssueUri extracts the numeric id;
        // any other intent must carry the issue or id as extras.
        if (fromNotification != null && fromNotification.action == Intent.ACTION_VIEW) {
            issueId = extractIssueId(fromNotification.dataString)
        } else fromNotification!!.extras?.let {
            issue = it.getParcelable(ISSUE_BUNDLE_EXTRA)
            action = it.getString(ACTION_EXTRA_EXTRA)
            // The action extra comes from replaceCurrentActivity; only this exact action string
            // requests the share sheet.
            showNotification = action != null && action == "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET"
            issueId = it.getInt(ISSUE_ID_EXTRA)
            showComments = it.getBoolean(SHOW_COMMENT_KEY, false)
            if (it.getBoolean(DUPLICATE_ISSUE_SOURCE_KEY)) {
                source = DUPLICATE_ISSUE_SOURCE
            }
        }

        // With neither an issue nor a non-zero id there is nothing to show. finish() does not
        // return from onCreate, but neither fragment branch below runs because both need an id or
        // an issue.
        if (issue == null && issueId == 0) {
            finish()
        }

        // After recreation the FragmentManager restores the existing detail fragment, so only the
        // camera helper state is rebuilt here, using the same camera request code that camera()
        // uses.
        if (savedInstanceState != null) {
            cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA).apply { restoreInstanceState(savedInstanceState) }
        } else if (issueId != 0) {
            // The id branch is checked first, so when both an id and an issue were sent, the id
            // wins.
            supportFragmentManager.beginTransaction().add(
                R.id.issue_detail_fragment_container,
                IssueDetailFrag.newInstance(issueId)
            ).commit()
            issueId = 0 // so we don't accidentally show the issue again
        } else if (issue != null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.issue_detail_fragment_container, IssueDetailFrag.newInstance(issue!!))
                commit()
                issue = null // so we don't accidentally show the issue again
            }
        }
    }

    // Parent intent carrying the current issue and login change as the result
    private val parentIntentWithResults: Intent
        get() = super.getSupportParentActivityIntent()!!.apply {
            putExtra(CURRENT_ISSUE, currentIssue)
            putExtra(USER_LOGGED_IN_EXTRA, hasAuthStateChanged > 1)
            setResult(Activity.RESULT_OK, this)
        }

    override fun onStart() {
        super.onStart()
        // The ViewModel is looked up with this activity as owner, so it survives rotation. It and
        // its observers are set up on the first start only; observers bound to this lifecycle are
        // dropped automatically when the activity is destroyed.
        if (!::issueDetailViewModel.isInitialized) issueDetailViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(IssueDetailViewModel::class.java).also {
            // Each observer ignores null values and forwards the rest to its render or handle
            // method; renderCreate, renderDetail, handle and handleAuth are the only consumers of
            // these streams.
            it.commentFormState.observe(this, Observer {
                it?.let(::renderCreate)
            })
            it.issueInformationStateLiveData.observe(this, Observer {
                it?.let(::renderDetail)
            })
            it.uiEvents.observe(this, Observer {
                it?.let(::handle)
            })
            it.authState.observe(this, Observer {
                it?.let(::handleAuth)
            })
            it.busyStateLiveData.observe(this, Observer {
                // The progress bar is shown only while the busy count is above zero, so
                // overlapping operations keep it visible until all of them finish.
                it?.let {
                    progress_bar.makeGoneUnless(it > 0)
                }
            })
        }

        // Both bottom sheets are looked up and hidden on every start, so a sheet left expanded
        // before a stop comes back hidden.
        cameraBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet))
        cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        statusChangeBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.status_change_bottom_sheet))
        statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // These listeners are set here and removed in onStop, so clicks are only handled while the
        // activity is started.
        status_change_bottom_sheet_close.setOnClickListener {
            statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        bottom_sheet_camera.setOnClickListener { camera() }
        bottom_sheet_gallery.setOnClickListener { gallery() }
        bottom_sheet_close.setOnClickListener {
            cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Each button passes its clicks through throttle with a 1000 ms window before dispatching,
        // and the returned Disposable is released in onStop.
        flagClickObserver = issue_detail_flag.throttle(1000L) { issueDetailViewModel.dispatch(FlagIssueItemSelected) }
        shareClickObserver = issue_detail_share.throttle(1000L) { issueDetailViewModel.dispatch(ShowShareSheet) }
        voteClickObserver = issue_detail_vote.throttle(1000L) { issueDetailViewModel.dispatch(VoteOrRevoke) }
        if (showNotification) {
            // Cleared before dispatching, so the share sheet opens on the first start only and not
            // again after a stop and restart.
            showNotification = false
            issueDetailViewModel.dispatch(ShowShareSheet)
        }

        // Cleared like showNotification, so the form opens on the first start only.
        if (showComments) {
            showComments = false
            issueDetailViewModel.dispatch(ShowCommentsAndCreate)
        }
    }

    override fun onStop() {
        super.onStop()
        // Safe calls are used because the synthetic view references can be null if the views are
        // no longer available when the activity stops.
        bottom_sheet_camera?.setOnClickListener(null)
        bottom_sheet_gallery?.setOnClickListener(null)
        bottom_sheet_close?.setOnClickListener(null)
        status_change_bottom_sheet_close?.setOnClickListener(null)

        // Disposes the subscriptions made in onStart; onStart creates new ones on the next start.
        flagClickObserver.dispose()
        shareClickObserver.dispose()
        voteClickObserver.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Results saved by onActivityResult are handled here and then cleared, so each result is
        // processed once, after the activity has resumed.
        activityResult?.let {
            handleActivityResult(it.requestCode, it.resultCode, it.data)
            activityResult = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // saving so the CameraHelper can restore its state when the activity is recreated
        cameraHelper?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when(requestCode) {
            // When cameraHelper is null this branch value is null and cannot match the Int code,
            // so the request falls through to the base handling. When permissions are granted,
            // camera() is called again to launch the camera.
            cameraHelper?.permissionCode -> {
                if (PermissionUtil.verifyPermissions(
                        grantResults,
                        permissions,
                        eventTracker
                    )
                ) camera()
            }
            else -> super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only stored here; the actual handling runs in onResume through handleActivityResult.
        activityResult = ActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes used here: gallery, camera (the code given to CameraHelper2) and
        // login. The About code and the issue detail codes used by callers are not handled here;
        // any other code is a Facebook share result.
        when (requestCode) {
            RequestCodes.REPORT_GALLERY -> receiveGalleryIntent(data, resultCode)
            RequestCodes.REPORT_CAMERA -> receiveCameraIntent(resultCode)
            BaseRequestCodes.REQUEST_LOGIN -> receiveLoginIntent(resultCode)
            else -> facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Turns the login result into a snackbar: RESULT_OK shows the success message, RESULT_CANCELED
    // an authentication error; any other code shows nothing.
    private fun receiveLoginIntent(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            issueDetailViewModel.dispatch(
                SnackBarEvent(
                resources.getString(R.string.login_success),
                length = SnackBarDuration.LONG)
            )
        } else if (resultCode == Activity.RESULT_CANCELED) {
            issueDetailViewModel.dispatch(
                ErrorDetails(
                Message(
                    resources.getString(R.string.err_authentication_failure),
                    SnackBarDuration.LONG
                )
            ))
        }
    }

    // Central router for one-off UIAction events from the view model; every branch either
    // navigates, shows a dialog or snackbar, changes a bottom sheet or scrolls. Event types not
    // listed here are ignored.
    private fun handle(event: UIAction) {
        when (event) {
            is PromptLogin -> startActivityForResult(Intent(this, LoginActivity::class.java), BaseRequestCodes.REQUEST_LOGIN)
            is ShowCrm -> crmNavigator.linkToCrm(event.url, event.issueId.toString())
            is DisplayShareSheet -> displayShareSheet(event.issue)
            is ShowImageFrag -> showImage(event)
            is ShowFlagIssueDialog -> FlagDialog.newInstance(
                FlagDialog.FlagType.Request, event.issueId).show(supportFragmentManager, null)
            is CommentListMachine.Actions.ShowFlagCommentDialog -> FlagDialog.newInstance(
                FlagDialog.FlagType.Comment, 0).show(supportFragmentManager, null)
            is ShowFlagSuccess -> snackbarUtil.showSnackbar(R.string.flag_accepted, Snackbar.LENGTH_LONG)
            is ShowFlagFailure -> snackbarUtil.showSnackbar(R.string.flag_declined, Snackbar.LENGTH_LONG)
            is ShowFacebookShareSuccess -> snackbarUtil.showSnackbar(getString(R.string.ratingDialogPositive),
                Snackbar.LENGTH_SHORT)
            is ShowFacebookShareFailure -> snackbarUtil.showSnackbar(event.message,
                Snackbar.LENGTH_SHORT)
            is HideKeyboard -> hideKeyboard()
            is LaunchIssueMap -> {
                // Replacing the container and adding to the back stack lets back or Up pop the map
                // and bring the detail fragment back, which onOptionsItemSelected checks via
                // backStackEntryCount.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.issue_detail_fragment_container, IssueDetailsMapFrag.newInstance(event.issue))
                    .addToBackStack(null).commit()
            }
            is AssignmentMachine.Actions.LaunchAssignment -> {
                // The back stack entry is named so AssignmentComplete can pop back to it by name.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.issue_detail_fragment_container, AssignmentFragment())
                    .addToBackStack("assignment")
                    .commit()
            }
            is AssignmentMachine.Actions.AssignmentComplete -> {
                // POP_BACK_STACK_INCLUSIVE removes the "assignment" entry itself and everything
                // above it, returning to the detail fragment.
                supportFragmentManager.popBackStack("assignment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            is LaunchGoogleMaps -> {
                // Builds a navigation URI from the event coordinates; for lat 52.1 and lng 4.3 it
                // becomes "google.navigation:q=52.1,4.3".
                val gmmIntentUri = Uri.parse("google.navigation:q=${event.lat},${event.lng}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Setting the package restricts the VIEW intent to the Google Maps app instead of
                // letting the system choose a handler.
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }
            is LaunchLogin -> startActivityForResult(Intent(this, LoginActivity::class.java), BaseRequestCodes.REQUEST_LOGIN)
            is LaunchHelpActivity -> startActivity(Intent(this, HelpActivity::class.java))
            is LaunchAboutActivity -> startActivityForResult(Intent(this, AboutActivity::class.java), RequestCodes.REQUEST_ABOUT)
            is ShowCreatedComment -> {
                // scrolls to the end without fullScroll's focus move, which would reopen the form
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).bottom)
            }
            is ClearCommentFormFocus -> {
                // Dropping focus from the comment edit text reverses the focus request made by
                // ScrollToCommentSection.
                dtl_addcomment_editext.clearFocus()
            }
            is ScrollToCommentSection -> {
                // Scrolls so the comments header bottom edge is in view, then focuses the comment
                // field.
                scrollView.smoothScrollTo(0, dtl_comments_header_txt.bottom)
                dtl_addcomment_editext.requestFocus()
            }
            is ExpandCameraBottomSheet -> cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            is ExpandStatusBottomSheet -> statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            is SnackBarEvent -> handleSnackBar(event)
            is ErrorDetails -> handleSnackBarMessage(event.message)
        }
    }

    // Maps the app's own duration values to Snackbar constants. LONG and INDEFINITE both map to
    // LENGTH_INDEFINITE, MED maps to LENGTH_LONG and SHORT to LENGTH_SHORT.
    private val SnackBarDuration.duration get() =
        when(this) {
            SnackBarDuration.LONG -> Snackbar.LENGTH_INDEFINITE
            SnackBarDuration.MED -> Snackbar.LENGTH_LONG
            SnackBarDuration.SHORT -> Snackbar.LENGTH_SHORT
            SnackBarDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
        }

    private fun handleSnackBarMessage(message: Message) {
        // The message text is resolved against resources, and the duration comes from the
        // SnackBarDuration mapping above.
        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), message.length.duration)
        // With an action button the snackbar is made indefinite, and tapping the button dispatches
        // the message's action to the view model if one is set.
        if (message.actionId != null) {
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar = snackbar.setAction(message.actionId!!) {
                message.action?.let { issueDetailViewModel.dispatch(it) }
            }
        }
        snackbar.show()
    }

    private fun handleAuth(state: AuthMachine.AuthState) {
        // Increments on every delivered state; parentIntentWithResults compares the count with 1
        // to decide whether the login state changed.
        hasAuthStateChanged++
        previousAuthState = state
    }


    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(this.snackbarlocation.windowToken, 0)
    }

    private fun renderCreate(state: CommentFormMachine.CommentFormState) {
        // Status rows are rebuilt only when the list differs from the last rendered one. Tapping a
        // row hides the status sheet and queues that status change.
        if (previousState.statusList != state.statusList) {
            refreshStatusList(state.statusList, bottom_sheet_status_container) {
                statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                issueDetailViewModel.dispatch(QueueStatusChange(it))
            }
        }
        // The expanded comment form hides the action bar, which reappears when the form collapses.
        if (state.isFormExpanded) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.show()
        }

        // Stored after rendering so the next state is compared against this one.
        previousState = state
    }

    private fun renderDetail(
        state: IssueInformationMachine.IssueInformationState
    ) {
        // Vote toggle state and enabled flag mirror the issue information state on each render.
        issue_detail_vote.isChecked = state.hasVotedBefore
        issue_detail_vote.isEnabled = state.voteEnabled
        issue_detail_crm.visibility = if (state.hasCrmUrl()) View.VISIBLE else View.GONE
        // Each render with a CRM URL sets a new listener that captures the latest state's URL and
        // issue id.
        if (state.hasCrmUrl()) {
            issue_detail_crm.setOnClickListener {
                issueDetailViewModel.dispatch(ShowCrm(state.crmUrl, state.issueId))
            }
        }

        // Saved so Up and back can return the last rendered issue to the caller.
        currentIssue = state.issue
    }

    private fun refreshStatusList(
        statusList: List<String>,
        container: ViewGroup,
        onClick: (String) -> Unit
    ) {
        // The container is emptied first, so calling this again replaces the rows rather than
        // appending to them.
        container.removeAllViews()
        statusList.forEach {
            val statusStr = it
            val row: ViewGroup = LayoutInflater.from(this).inflate(
                R.layout.generic_padded_list_row,
                container, false
            ) as ViewGroup
            row.findViewById<TextView>(R.id.text_view).run {
                // The label comes from statusMap.stateMap; a status without an entry gets a null
                // text, which a TextView shows as empty.
                text = statusMap.stateMap[it]
            }
            // The click passes the raw status string, not the displayed label, to onClick.
            row.setOnClickListener {
                onClick(statusStr)
            }
            container.addView(row)
        }
    }

    // Builds the ImageParcel that ImageViewerFrag displays
    private fun constructImageParcel(uriPath: String, title: String, subtitle: String): ImageParcel {
        // The parcel type, URI, title and subtitle are all set here, so the viewer receives a
        // fully filled parcel.
        val imageParcel = ImageParcel()
        imageParcel.type = "REMOTE_IMAGE_URL"
        imageParcel.uriPath = uriPath
        imageParcel.title = title
        imageParcel.subtitle = subtitle
        return imageParcel
    }

    private fun extractIssueId(url: String?): Int {
        // Delegates parsing of the VIEW intent data string to IssueUri; the result feeds issueId
        // in onCreate.
        return IssueUri().getId(url)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing before inflating means every call rebuilds the menu from scratch instead of
        // adding duplicate items.
        menu?.clear()
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_issue_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up first pops any pushed fragment (map, image or assignment). From a duplicate
            // issue, it behaves like back and returns to the caller. Otherwise it falls to the
            // base handling, which uses the overridden getSupportParentActivityIntent.
            android.R.id.home -> {
                val fm = supportFragmentManager
                if (fm.backStackEntryCount > 0) {
                    super.onBackPressed()
                    true
                } else if (source == DUPLICATE_ISSUE_SOURCE) {
                    super.onBackPressed()
                    true
                } else super.onOptionsItemSelected(item)
            }
            R.id.menu_about -> {
                // Menu choices are not handled directly; they go to the view model, which answers
                // with launch or login events handled in handle().
                issueDetailViewModel.dispatch(AboutButtonClicked)
                true
            }
            R.id.menu_help -> {
                issueDetailViewModel.dispatch(HelpButtonClicked)
                true
            }
            R.id.menu_login -> {
                issueDetailViewModel.dispatch(AuthButtonClicked)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_login)?.let {
            // The title depends on the last auth state delivered to handleAuth.
            val stringId = if (previousAuthState.isLoggedIn) {
                R.string.app_sign_out
            } else {
                R.string.app_sign_in
            }
            it.setTitle(stringId)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    // Makes Up navigation to the parent carry the current issue and the login flag, and set them
    // as the activity result.
    override fun getSupportParentActivityIntent() = parentIntentWithResults

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_issue_detail))
        // Show and hide animations apply to the supportActionBar hide and show calls made by
        // renderCreate.
        supportActionBar?.setShowHideAnimationEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showImage(event: ShowImageFrag) {
        // The image URL, summary and comment become the viewer's URI, title and subtitle.
        val imageParcel = constructImageParcel(event.url, event.summary, event.comment)
        supportFragmentManager.beginTransaction()
            .replace(R.id.issue_detail_fragment_container, ImageViewerFrag.newInstance(imageParcel))
            .addToBackStack(null)
            .commit()
    }


    override fun onBackPressed() {
        // The getter is read for its side effect: it sets the activity result with the current
        // issue and login flag before the back press finishes the activity.
        parentIntentWithResults
        super.onBackPressed()
    }

    private fun displayShareSheet(issue: Issue) {
        // This activity is passed as the ActionsListener, so choosing Facebook in the sheet calls
        // onFacebookShare below.
        val shareSheet = ShareBottomSheetDialog(this,
            issue,
            shareIntentService,
            this,
            eventTracker,
            EventTracker.ShareIssuePromptReason.DETAIL)
        shareSheet.initView()
        shareSheet.show()
    }

    override fun onFacebookShare(issue: Issue) {
        val shareDialog = ShareDialog(this)
        // Shares a link to the issue's share URL built from appBuild and the issue id, with the
        // description as the quote and the fixed hashtag.
        val content = ShareLinkContent.Builder()
            .setQuote(issue.description)
            .setShareHashtag(buildHashtag()).setContentUrl(Uri.parse(UrlConfig.getIssueShareUrl(appBuild, issue.id)))
            .build()

        // The callback is registered on the shared facebookCallbackManager, which receives the
        // dialog's result through the else branch of handleActivityResult.
        shareDialog.registerCallback(facebookCallbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                issueDetailViewModel.dispatch(ShowFacebookShareSuccess)
            }

            override fun onCancel() {
                // nothing to do
            }

            override fun onError(error: FacebookException?) {
                // A null error is ignored; a null message is sent as an empty string.
                error?.let {
                    issueDetailViewModel.dispatch(ShowFacebookShareFailure(it.message ?: ""))
                }
            }
        })
        shareDialog.show(content)
    }

    // Dialog callback: request flags dispatch IssueFlagged with the issue id, comment flags
    // dispatch CommentFlagged with only the message, and a null type dispatches nothing.
    override fun onIssueReport(resourceId: Int, resource: com.obmenix.ma.android.issues.commentActions.FlagDialog.FlagType?, message: String) {
        if (resource == FlagDialog.FlagType.Request) {
            issueDetailViewModel.dispatch(IssueFlagged(resourceId, message))
        } else if (resource == FlagDialog.FlagType.Comment) {
            issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagged(message))
        }
    }

    override fun onDismiss() {
        // Dispatched whenever a FlagDialog is dismissed, whichever flag type it was opened with.
        issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagDialogDismissed)
    }

    private fun buildHashtag() = ShareHashtag.Builder()
        .setHashtag("#ObmeNix")
        .build()

    private fun camera() {
        // A new CameraHelper2 is created per launch. The camera code passed here is the request
        // code that handleActivityResult routes to receiveCameraIntent.
        cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA).also {
            it.launchCamera(snackbarlocation)
        }
    }

    private fun gallery() {
        // The picker result returns under REPORT_GALLERY and is routed to receiveGalleryIntent.
        val galleryIntent = GalleryPicker.getIntent()
        startActivityForResult(galleryIntent, RequestCodes.REPORT_GALLERY)

    }

    private fun receiveGalleryIntent(i: Intent?, resultCode: Int) {
        // Images are added only on RESULT_OK; their URIs are read from the result intent and
        // tagged "issue_detail".
        if (resultCode == Activity.RESULT_OK) {
            issueDetailViewModel
                .dispatch(AddImages("issue_detail", ImageIntentHelper.getUris(i)))
        }
    }

    private fun receiveCameraIntent(resultCode: Int) {
        // Does nothing if no camera helper exists. Otherwise the helper reports either an error,
        // which is shown through ErrorDetails, or a value, which becomes an add-image action
        // tagged "issue_detail".
        cameraHelper?.receiveIntent(resultCode) {
            issueDetailViewModel.dispatch(when (it) {
                is Either.Error -> ErrorDetails(it.error)
                is Either.Value -> it.value.addImageAction("issue_detail")
            })
        }
    }

    // Builds a fresh issue detail activity component for each call and derives the assignment
    // fragment component from it.
    override fun provideAssignmentFragmentComponent(activity: Activity): AssignmentFragmentComponent =
        (applicationContext as MyApplication).networkComponent
            .issueDetailActivityComponent(IssueDetailActivityModule(this))
            .assignmentFragmentComponent()

    // Uses the same owner, factory and class as onStart, so the assignment screen shares the
    // IssueDetailViewModel instance this activity observes.
    override fun provideAssignmentViewModel(): AssignmentViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(IssueDetailViewModel::class.java)
}
