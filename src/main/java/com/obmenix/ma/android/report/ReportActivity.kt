/*
 * Runs a six-page report wizard. A view pager, a synopsis header, a thumbnail and several dialogs
 * follow state pushed from a ReportViewModel. User input goes back to that model as dispatched
 * actions: button taps, dialog choices, activity and permission results, and picks from the
 * location bottom sheet. Observers and click listeners are attached in onStart and detached in
 * onStop. Activity results are stored when they arrive and handled in onResume, after onStart has
 * set up the view model. Images shared into the screen wait in pendingUris until a render with NEW
 * or DRAFT status sends them once, and each dialog is passed to synchronize together with a flag
 * taken from the state.
 */
package com.obmenix.ma.android.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.constants.BaseRequestCodes
import com.obmenix.base.location.Geo
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.addImageAction
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.BackPressed
import com.obmenix.ma.android.actions.Report.CancelConfirmed
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.FetchCategories
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.PromptLoginForCategories
import com.obmenix.ma.android.actions.Report.PromptRegister
import com.obmenix.ma.android.actions.Report.ResetJurisdictionalCategoryState
import com.obmenix.ma.android.actions.Report.SetLatLngOrigin
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.Report.UseMyLocation
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.media.CameraHelper2
import com.obmenix.ma.android.media.GalleryPicker
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.component.ReportLocationBottomSheet
import com.obmenix.ma.android.util.IntentUtil
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.util.synchronize
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_report.*
import java.io.File
import javax.inject.Inject

/**
 * Implements the location bottom sheet's listener, so the sheet's image-location pick and cancel
 * callbacks arrive here and are turned into dispatches.
 */
class ReportActivity : BaseActivity(), ReportLocationBottomSheet.ActionsListener {
    /**
     * Set by the Dagger injection in onCreate and used in onStart to obtain the ReportViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var optionsProvider: OptionsProvider

    /**
     * Receives the analytics calls made here, and is also passed to PermissionUtil when permission
     * results are checked.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Image Uris taken from a share intent. They are held until a render with NEW or DRAFT status,
     * and pendingImageAction empties the list so they are dispatched only once.
     */
    private var pendingUris: List<Uri> = listOf()
    /**
     * Stays null until the camera button is tapped or saved state is restored; while it is null,
     * camera results and camera permission results are not routed to it.
     */
    private var cameraHelper: CameraHelper2? = null
    /**
     * Only the latest result is held, so a second result arriving before onResume replaces the
     * first.
     */
    private var activityResult: ActivityResult? = null

    @Inject lateinit var buildInfo: BuildInfo

    /**
     * Assigned in onStart; onStop and every handler that dispatches rely on onStart having run
     * first.
     */
    private lateinit var reportViewModel: ReportViewModel

    /**
     * Fields are injected before super.onCreate, so they are already set when any base-class
     * creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MyApplication).networkComponent
                .reportActivityComponent(ReportActivityModule(this))
                .inject(this)
        super.onCreate(savedInstanceState)
        // A recreated activity gets a camera helper back, so a photo taken meanwhile is received.
        savedInstanceState?.let {
            cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA).apply { restoreInstanceState(savedInstanceState) }
        }
        setContentView(R.layout.activity_report)
    }

    override fun onStart() {
        super.onStart()
        // Lets Espresso tests wait on the pager. It is registered here and unregistered in onStop,
        // so each start is paired with one stop.
        viewPagerIdlingResource = ViewPagerIdlingResource(reportStepperPager, "reportStepper")
        IdlingRegistry.getInstance().register(viewPagerIdlingResource)
        // Reads shared images before the observers start, so the first render can already dispatch
        // them.
        processReportIntent()
        // A fresh adapter is attached on every start.
        reportStepperPager.adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        reportStepperPager.currentItem = reportStepperPager.currentItem
        setSupportActionBar(toolbar)
        // ViewModelProviders returns the same view model for this activity across stops and
        // configuration changes, so the report state survives them.
        reportViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportViewModel::class.java)
        reportViewModel.uiEvents.observe(this, Observer { if (it != null) handle(it) })
        reportViewModel.synopsisStateLiveData.observe(this, Observer { if (it != null) render(it) })
        // The busy state is treated as a count: any value above zero shows the bar. INVISIBLE
        // keeps the bar's layout space.
        reportViewModel.busyStateLiveData.observe(this, Observer { it?.let { progress_bar.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE } })
        reportViewModel.uiStateLiveData.observe(this, Observer { it?.let { uiStateChange(it) } })
        // Rebuilt on each start with this activity as both context and listener; render binds it
        // to the state.
        reportLocationBottomSheet = ReportLocationBottomSheet(this, this)
        cancelReportButton.setOnClickListener {
            reportViewModel.dispatch(CancelReport())
        }
        helpReportButton.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }
        val bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)
        // The camera and gallery sheet starts hidden on every start and is opened only from the
        // thumbnail tap in render.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottom_sheet_camera.setOnClickListener { camera() }
        bottom_sheet_gallery.setOnClickListener { gallery() }
        bottom_sheet_close.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
    }

    override fun onResume() {
        super.onResume()
        // Deferring the result to here ensures reportViewModel and the observers from onStart
        // exist when it is dispatched. Clearing the field afterwards stops a later resume from
        // replaying the same result.
        activityResult?.run {
            handleActivityResult(requestCode, resultCode, data)
            activityResult = null
        }
    }

    private fun processReportIntent() {
        // Only share-image intents are consumed. Setting intent to null stops a later onStart from
        // adding the same images again; other intents are left in place and are ignored on each
        // start.
        intent?.let {
            if (IntentUtil.isShareImageIntent(it)) {
                eventTracker.trackReportShareImage()
                pendingUris = ImageIntentHelper.getUris(it)
                intent = null
            }
        }
    }

    /**
     * Undoes everything onStart attached, so the next start can attach it again without
     * duplicating listeners or observers.
     */
    override fun onStop() {
        super.onStop()
        IdlingRegistry.getInstance().unregister(viewPagerIdlingResource)
        viewPagerIdlingResource = null
        cancelReportButton.setOnClickListener(null)
        helpReportButton.setOnClickListener(null)
        bottom_sheet_camera.setOnClickListener(null)
        bottom_sheet_gallery.setOnClickListener(null)
        bottom_sheet_close.setOnClickListener(null)
        reportViewModel.uiEvents.removeObservers(this)
        reportViewModel.synopsisStateLiveData.removeObservers(this)
        reportViewModel.busyStateLiveData.removeObservers(this)
        reportViewModel.uiStateLiveData.removeObservers(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the helper's state so onCreate can rebuild a helper after recreation.
        cameraHelper?.onSaveInstanceState(outState)
    }

    /**
     * Handles one-off events from the view model's uiEvents stream; an event type not listed here
     * is ignored.
     */
    private fun handle(event: UIAction) {
        when (event) {
            is SnackBarEvent -> handleSnackBar(event)
            is ErrorDetails -> handleSnackBarMessage(event.message)
            is CancelConfirmed -> {
                setResult(RESULT_CANCELED, supportParentActivityIntent)
                // Calls the base back handling directly, because this class's onBackPressed only
                // dispatches BackPressed and would send the request back to the view model.
                super.onBackPressed()
            }
            is ShowIssueDetail -> event.issueEither.let { issueEither ->
                if(issueEither is Either.Error) {
                    eventTracker.trackViewDuplicateIssue(issueEither.left)
                    IssueDetailActivity.startActivityForResultDuplicates(this, issueEither.left.id)
                }
            }
            is FinishReport -> when (event.status) {
                // A CREATED status with a null issue does nothing: no result is set and no dialog
                // is shown.
                IssueStatus.CREATED -> event.issue?.let { issue ->
                    setResult(Activity.RESULT_OK, supportParentActivityIntent)
                    showCreationDialog(issue)
                }

                // Both the dialog's button and cancelling it run the action, so either path
                // finishes the activity.
                IssueStatus.MODERATED -> {
                    setResult(Activity.RESULT_OK, supportParentActivityIntent)
                    confirmationDialog(
                            R.string.rpt_accepted_title,
                            R.string.rpt_accepted_body,
                            R.string.ok) {
                        finish()
                    }.show()
                }
                else -> handleSnackBar(
                        SnackBarEvent(event.error?.toString(resources)))
            }
            is PromptLogin -> {
                // The login code is shared by login and register, so both results reach
                // receiveLoginIntent.
                startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        BaseRequestCodes.REQUEST_LOGIN)
            }
            is PromptLoginForCategories -> {
                // The category login code makes a successful login reload categories instead of
                // duplicate issues.
                startActivityForResult(
                    Intent(this, LoginActivity::class.java),
                    RequestCodes.REQUEST_LOGIN_FOR_CATEGORIES)
            }
            is PromptRegister -> {
                // Uses the same request code as login, so a completed registration is handled by
                // receiveLoginIntent.
                startActivityForResult(
                        Intent(this, LoginActivity::class.java).putExtra("auth_type", "register"),
                        BaseRequestCodes.REQUEST_LOGIN)
            }
            is HideKeyboard -> hideKeyboard()
            is UseMyLocation -> useMyLocation()
        }
    }

    /**
     * Picks the dialog body from the category's organization. With an organization such as "X" and
     * private visibility set to true, the body is the organization text followed by a newline and
     * the private notice. Both variants replace this screen with the issue detail and pass the
     * share-sheet action string, whether the user taps the button or cancels.
     */
    private fun showCreationDialog(issue: Issue) {
        var organization: String? = null
        var privateVisibility: Boolean? = issue.privateVisibility
        var bodyText: String? = null
        var bodyResId = R.string.rpt_created_body
        issue.requestCategory?.organization?.let {
            organization = it
            bodyResId = R.string.rpt_created_body_with_org
            val orgText = getString(bodyResId, organization)
            // Only an explicit true adds the private line; null and false leave the organization
            // text alone.
            bodyText = if(privateVisibility == true) {
                "$orgText\n${getString(R.string.rpt_created_body_with_org_private)}"
            } else {
                "$orgText"
            }
        }
        // bodyText is assigned in the same block that sets organization, so it is non-null in this
        // branch.
        if(organization != null) {
            var optionsDialog = confirmationDialog(
                getString(R.string.rpt_created_title),
                bodyText!!,
                getString(R.string.rpt_view_request)) {
                IssueDetailActivity.replaceCurrentActivity(this, issue, "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET")
            }
            optionsDialog.show()
        } else {
            var optionsDialog = confirmationDialog(
                R.string.rpt_created_title,
                R.string.rpt_created_body,
                R.string.rpt_view_request) {
                IssueDetailActivity.replaceCurrentActivity(this, issue, "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET")
            }
            optionsDialog.show()
        }
    }

    private fun uiStateChange(uiState: UiState) {
        // In low-visibility mode the header and toolbar are GONE, so they also give up their
        // layout space.
        if(uiState.lowVisibility) {
            synopsis_container_group.visibility = View.GONE
            toolbar.visibility = View.GONE
        } else {
            synopsis_container_group.visibility = View.VISIBLE
            toolbar.visibility = View.VISIBLE
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Indexes the array by the duration enum's ordinal, so entries 0, 1 and 2 must be short,
        // long and indefinite. For example, ordinal 1 gives LENGTH_LONG, and an ordinal above 2
        // would throw.
        val length = intArrayOf(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)[message.length.ordinal]
        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), length)
        message.actionId?.let {
            // A snackbar with an action stays up until dismissed, so the action remains reachable;
            // tapping it dispatches message.action when that is non-null.
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar = snackbar.setAction(it) {
                message.action?.let { action ->
                    reportViewModel.dispatch(action)
                }
            }
        }

        snackbar.show()
    }

    /**
     * Turns the state into screen content. The header text depends on the step, and the state then
     * drives the thumbnail, the pager page, the title, the dialogs and any pending images.
     */
    private fun render(synopsisState: SynopsisState) {
        when (synopsisState.currentStep) {
            ReportState.Step.Category -> {
                if(synopsisState.requestCategory.isNullOrBlank()) {
                    report_category.text = getString(R.string.report_step_two_placeholder)
                } else {
                    report_category.text = synopsisState.requestCategory
                }
            }
            ReportState.Step.Location -> {
                // At the Location step with no address yet, both header lines show placeholders.
                // Once an address exists, a missing category shows the address-only text.
                if (synopsisState.address.isNullOrBlank()) {
                    report_category.text = getString(R.string.report_step_one_placeholder)
                    report_address.text = getString(R.string.report_step_one_header)
                } else {
                    if(synopsisState.requestCategory.isNullOrBlank()) {
                        report_category.text = getString(R.string.report_only_address)
                    } else {
                        report_category.text = synopsisState.requestCategory
                    }
                    report_address.text = synopsisState.address
                }
            }
            else -> {
                // Every step after Location shows the address and category as given.
                report_address.text = synopsisState.address
                report_category.text = synopsisState.requestCategory
                if(synopsisState.privateRequestTypeSelected) {
                    report_category.text = "${report_category.text} - Private Request"
                }
            }
        }

        // This runs after the step branch, so for a private request this formatted title is the
        // text that stays, whatever the branch set.
        if(synopsisState.privateRequestTypeSelected) {
            report_category.text = getString(R.string.rpt_private_request_title,
                    synopsisState.requestCategory)
        }

        // A thumbnail path loads that file into the image. The add-photo icon shows only when more
        // images are allowed; with no path, the camera placeholder drawable is used.
        if(!synopsisState.thumbnailPath.isNullOrBlank()) {
            Picasso.with(this)
                    .load(File(synopsisState.thumbnailPath))
                    .into(image)
            if(synopsisState.canAddImages) {
                image_icon.visibility = View.VISIBLE
            } else {
                image_icon.visibility = View.GONE
            }
        } else {
            image_icon.visibility = View.GONE
            image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_camera_add_icon))
        }

        // The listener is rebound on every render, so it checks the latest state. A tap opens the
        // camera and gallery sheet only when images can still be added.
        image.setOnClickListener {
            if (synopsisState.canAddImages) {
                eventTracker.trackReportSynopsisAddPhoto()
                val bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The page index follows the step's ordinal, so Step order must match the adapter
        // positions; for example, ordinal 1 gives RequestCategoryStep. The keyboard is hidden only
        // when the page really changes.
        if (reportStepperPager.currentItem != synopsisState.currentStep.ordinal) {
            hideKeyboard()
            reportStepperPager.currentItem = synopsisState.currentStep.ordinal
        }

        // PAGE_TITLES has one entry per page, so any index from 0 to 5 is valid here.
        supportActionBar?.title = getString(PAGE_TITLES[reportStepperPager.currentItem])

        synchronize(locationSearchConfirmDialog, showConfirmationDialog(synopsisState))
        // The sheet is bound to the current state on every render and tied to whether the state
        // offers an image location.
        synchronize(reportLocationBottomSheet.bind(synopsisState),
                synopsisState.shouldOfferImageLocation())
        // The missing-category warning applies only at the Location step, and never at CONFIRM
        // status, when the draft dialog is tied to the state instead.
        synchronize(noRequestDialog,
            synopsisState.showNoCategoryWarning &&
                        synopsisState.currentStep == ReportState.Step.Location &&
                     synopsisState.reportStatus != "ReportStatus:CONFIRM"
        )
        // The message includes serviceProvider, so each provider has its own cached dialog. Both
        // closing paths reset the jurisdictional category state.
        synchronize(confirmationDialog(R.string.title_notice, R.string.rpt_outside_zones_notice, synopsisState.serviceProvider, R.string.ok){
            reportViewModel.dispatch(ResetJurisdictionalCategoryState)
        },
            synopsisState.showForeignCategoryWarning)
        synchronize(confirmationDialog(R.string.post_to_neighbors, R.string.rpt_outside_zones_notice_no_affiliation, R.string.ok){
            reportViewModel.dispatch(ResetJurisdictionalCategoryState)
        },
            synopsisState.showUnaffiliatedCategoryWarning)

        synchronize(draftDialog, synopsisState.reportStatus == "ReportStatus:CONFIRM")

        // Dispatch Image Attachment
        if (synopsisState.reportStatus == "ReportStatus:NEW"
                || synopsisState.reportStatus == "ReportStatus:DRAFT") {
            // Images shared into the screen are sent only at NEW or DRAFT status; at any other
            // status they stay in pendingUris for a later render.
            pendingImageAction()?.let { reportViewModel.dispatch(it) }
        }
    }

    /**
     * Built lazily the first time render needs it. OK resubmits the pending location from the
     * first element of locationStateLiveData as a Place source with clearLocation set; if there is
     * no pending value or it has no location, nothing is dispatched.
     */
    private val locationSearchConfirmDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.rpt_confirm_location_change))
        builder.setTitle(getString(R.string.changing_location_titles))
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            reportViewModel.locationStateLiveData.value?.first?.let { pending -> pending.location?.let { reportViewModel.dispatch(SubmitLocation(it, SubmitLocation.LocationSource.Place, pending.zoom, pending.address, clearLocation = true)) } }
        }
        builder.setOnCancelListener {
            reportViewModel.dispatch(ReportDialogCancelled())
        }
        builder.create()
    }

    /**
     * True only for a location that needs confirmation, on the Location step, while the report is
     * a DRAFT.
     */
    private fun showConfirmationDialog(synopsisState: SynopsisState): Boolean {
        return synopsisState.confirmationRequiredLocation &&
                synopsisState.currentStep == ReportState.Step.Location &&
                synopsisState.reportStatus == "ReportStatus:DRAFT"
    }

    /**
     * Does not leave the screen itself. It tells the view model which step is showing, and leaving
     * happens only when a CancelConfirmed event comes back.
     */
    override fun onBackPressed() {
        val step = ReportState.Step.toStep(reportStepperPager.currentItem)
        reportViewModel.dispatch(BackPressed(step))
    }

    /**
     * Resolves the three string resources and hands them to the String overload.
     */
    private fun confirmationDialog(@StringRes title: Int, @StringRes message: Int,
                                   @StringRes label: Int, neutralAction: () -> Unit) =
            confirmationDialog(getString(title), getString(message), getString(label), neutralAction)
    /**
     * Formats the message with messageParam before delegating, so each distinct parameter yields a
     * distinct cache key.
     */
    private fun confirmationDialog(@StringRes title: Int, @StringRes message: Int,
                                   messageParam: String, @StringRes label: Int,
                                   neutralAction: () -> Unit) =
            confirmationDialog(getString(title),
                getString(message, messageParam),
                getString(label), neutralAction)

    /**
     * Keyed by message text. The first call for a message builds the dialog, and later calls
     * return that same dialog with its original title, label and action, even if different ones
     * are passed. Reusing one instance across renders means synchronize always receives the same
     * dialog object. The button and cancelling both run the action.
     */
    private fun confirmationDialog(title: String, message: String, label: String,
                                   neutralAction: () -> Unit): AlertDialog {
        if (!cachedDialog.containsKey(message)) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(message)
            builder.setTitle(title)
            builder.setPositiveButton(label) { _, _ ->
                neutralAction()
            }
            builder.setOnCancelListener {
                neutralAction()
            }
            cachedDialog[message] = builder.create()
        }
        return cachedDialog[message]!!
    }


    /**
     * Initialised when the activity is constructed and never cleared, so dialogs live as long as
     * this activity instance.
     */
    private val cachedDialog = mutableMapOf<String, AlertDialog>()

    /**
     * Keep dispatches RecoverDraft, New dispatches ConfirmRecoverDraft, and cancelling dispatches
     * CancelRecoverDraft.
     */
    private val draftDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.rpt_draft_confirmation))
        builder.setTitle(getString(R.string.rpt_draft_confirmation_title))
        builder.setNegativeButton(getString(R.string.rpt_draft_keep)) { _, _ ->
            reportViewModel.dispatch(RecoverDraft())
        }
        builder.setPositiveButton(getString(R.string.rpt_draft_new)) { _, _ ->
            reportViewModel.dispatch(ConfirmRecoverDraft())
        }
        builder.setOnCancelListener {
            reportViewModel.dispatch(CancelRecoverDraft())
        }

        builder.create()
    }

    /**
     * Change location and cancelling both dispatch ReportDialogCancelled; only View options
     * dispatches ViewOptions.
     */
    private val noRequestDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.no_request_types_body))
        builder.setTitle(getString(R.string.no_request_types_title))
        builder.setNegativeButton(getString(R.string.change_location)) { _, _ ->
            reportViewModel.dispatch(ReportDialogCancelled())
        }
        builder.setPositiveButton(getString(R.string.view_options)) { _, _ ->
            reportViewModel.dispatch(ViewOptions())
        }
        builder.setOnCancelListener {
            reportViewModel.dispatch(ReportDialogCancelled())
        }

        builder.create()
    }

    private fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view attached to this window supplies the same window token, and snackbarlocation is
        // used for that.
        manager.hideSoftInputFromWindow(snackbarlocation.windowToken, 0)
    }

    private fun camera() {
        // A new helper is made for each tap; the one from the last tap handles the camera result
        // with the camera request code and its permission result.
        cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA).apply {
            launchCamera(snackbarlocation)
        }
    }

    private fun gallery() {
        // The picked images come back under REPORT_GALLERY through the deferred result path.
        startActivityForResult(GalleryPicker.getIntent(), RequestCodes.REPORT_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only stores the result, including its data intent; handleActivityResult runs it in
        // onResume, and that is also where unhandled codes reach the superclass.
        activityResult = ActivityResult(requestCode, resultCode, data)
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The gallery, camera, login, issue detail and category login codes are the ones this
            // activity uses; other codes go on to the base class.
            RequestCodes.REPORT_GALLERY -> receiveGalleryIntent(data, resultCode)
            RequestCodes.REPORT_CAMERA -> receiveCameraIntent(resultCode)
            BaseRequestCodes.REQUEST_LOGIN -> receiveLoginIntent(resultCode)
            // Any return from an issue detail refetches the duplicates, whatever the result code.
            RequestCodes.REQUEST_ISSUE_DETAIL -> reportViewModel.dispatch(FetchDuplicateIssues())
            RequestCodes.REQUEST_LOGIN_FOR_CATEGORIES -> receiveLoginForCategoriesIntent(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * OK refetches duplicates and reports success, CANCELED reports an authentication failure, and
     * any other code is ignored.
     */
    private fun receiveLoginIntent(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            reportViewModel.dispatch(FetchDuplicateIssues())
            reportViewModel.dispatch(SnackBarEvent(resources.getString(R.string.login_success), length = SnackBarDuration.LONG))
        } else if (resultCode == Activity.RESULT_CANCELED) {
            reportViewModel.dispatch(ErrorDetails(Message(resources.getString(R.string.err_authentication_failure), SnackBarDuration.LONG)))
        }
    }

    private fun receiveLoginForCategoriesIntent(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // On success, categories are reloaded and the success message is sent together in one
            // dispatchAll call.
            reportViewModel.dispatchAll(FetchCategories, SnackBarEvent(resources.getString(R.string.login_success), length = SnackBarDuration.LONG))
        } else if (resultCode == Activity.RESULT_CANCELED) {
            reportViewModel.dispatch(ErrorDetails(Message(resources.getString(R.string.err_authentication_failure), SnackBarDuration.LONG)))
        }
    }

    private fun receiveCameraIntent(resultCode: Int) {
        // Does nothing without a helper. The helper's callback receives an Either: an error
        // becomes ErrorDetails, and a value becomes an add-image action tagged "report".
        cameraHelper?.receiveIntent(resultCode) {
            reportViewModel.dispatch(when (it) {
                is Either.Error -> ErrorDetails(it.error)
                is Either.Value -> it.value.addImageAction("report")
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A permission result only goes to the camera helper when one exists and its code matches;
        // the two location codes are the ones useMyLocation and newReport use.
        if (cameraHelper != null && requestCode == cameraHelper?.permissionCode) {
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                // A granted camera permission calls camera() again, which creates a new helper and
                // launches the camera.
                camera()
            }
        } else if (requestCode == RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION) {
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                useMyLocation()
            }
        } else if (requestCode == RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT) {
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                newReport()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * With permission missing, the guard asks for it under the location code and the location is
     * requested again from onRequestPermissionsResult.
     */
    fun useMyLocation() {
        if (PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, this)
                .permitted(stepperMapBackground)) {
            reportViewModel.dispatch(UseCurrentLocation())
        }
    }

    /**
     * Dispatches ClearAllMedia(true) when the location guard reports permission, otherwise
     * ClearAllMedia(false). A later grant under the new-report code calls this method again from
     * onRequestPermissionsResult.
     */
    fun newReport() {
        if (PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT, this)
                .permitted(stepperMapBackground)) {
            reportViewModel.dispatch(ClearAllMedia(true))
        } else {
            reportViewModel.dispatch(ClearAllMedia(false))
        }
    }

    /**
     * Exists only between onStart and onStop.
     */
    private var viewPagerIdlingResource: IdlingResource? = null

    /**
     * Returns AddImages for the pending Uris and empties the list in the same step, so a second
     * call returns null until new images are shared.
     */
    private fun pendingImageAction(): PresenterAction? {
        return when {
            pendingUris.isEmpty() -> null
            else -> AddImages("report", pendingUris).apply { pendingUris = listOf() }
        }
    }

    private fun receiveGalleryIntent(intent: Intent?, resultCode: Int) {
        // Results other than OK, such as a cancelled pick, add nothing.
        if (resultCode == Activity.RESULT_OK) {
            reportViewModel.dispatch(AddImages("report", ImageIntentHelper.getUris(intent)))
        }
    }

    /**
     * Records analytics for an image-derived location, then submits it as an Image source at zoom
     * 18 with clearLocation set. The origin is marked CONFIRMED ahead of the submit in the same
     * dispatchAll.
     */
    override fun onImageLocationPick(address: String, latLng: LatLng) {
        eventTracker.trackReportLatLngFromImageEvent()
        eventTracker.trackReportGeocoded(EventTracker.LocationSource.IMAGE)
        reportViewModel.dispatchAll(
            SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
            SubmitLocation(Geo.point(latLng), source = SubmitLocation.LocationSource.Image, zoom = 18f, clearLocation = true, address = address)
        )
    }

    /**
     * Choosing to pick on the map marks the image origin CONFIRMED and clears the location, so the
     * map step starts empty.
     */
    override fun onReportLocationPick() {
        reportViewModel.dispatchAll(
            SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
            ClearLocation("report")
        )
    }

    /**
     * Cancelling the sheet sends the same two actions as onReportLocationPick.
     */
    override fun onBottomSheetCancel() {
        reportViewModel.dispatchAll(
            SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
            ClearLocation("report")
        )
    }

    /**
     * Assigned in onStart; render relies on it being set before the first state arrives.
     */
    private lateinit var reportLocationBottomSheet: ReportLocationBottomSheet

    /**
     * Records two analytics events for offered duplicates; only the second receives issueCount.
     */
    fun trackDuplicateIssues(issueCount: Int) {
        eventTracker.trackReportDuplicateIssuesOffered()
        eventTracker.trackDuplicateIssueOffered(issueCount)
    }

    /**
     * Builds a fragment from the page position alone, so positions must match the Step ordinals
     * that render uses.
     */
    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return NUM_PAGES
        }

        override fun getItem(position: Int): Fragment {
            // Position 0, and any position not listed, gives LocationStep.
            return when (position) {
                1 -> RequestCategoryStep()
                2 -> DuplicateIssueStep()
                3 -> ImageStep()
                4 -> DetailsStep()
                5 -> PersonalInformationStep()
                else -> LocationStep()
            }
        }
    }

    companion object {

        /**
         * Must equal the size of PAGE_TITLES and the number of positions getItem handles, 0 to 5.
         */
        const val NUM_PAGES = 6

        /**
         * Indexed by pager position, so its order must match the adapter's pages.
         */
        val PAGE_TITLES = listOf(
            R.string.report_step_one_title,
            R.string.report_step_two_title,
            R.string.report_step_three_title,
            R.string.report_step_four_title,
            R.string.report_step_five_title,
            R.string.report_step_six_title
        )
    }

}
