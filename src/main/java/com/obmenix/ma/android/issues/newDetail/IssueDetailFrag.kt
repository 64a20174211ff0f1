/*
 * Shows one issue's details, its comment list and a form for writing a new comment. It draws three
 * LiveData states from an activity-scoped IssueDetailViewModel and turns user input into actions
 * dispatched back to that view model. onCreate injects dependencies and onAttach reads the
 * argument Bundle. Each onStart gets the view model, dispatches the initial show action once,
 * attaches observers, wires click and text streams into a fresh CompositeDisposable that onStop
 * disposes, and rebuilds the photo pager. renderDetail, renderList and renderCreate redraw from
 * state; renderCreate diffs against the last form state it drew, and imageViews lets later
 * progress updates find each attachment tile by filename.
 */
package com.obmenix.ma.android.issues.newDetail

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.config.Defaults
import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.StringRefResolver
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.expandIf
import com.obmenix.base.util.loadImage
import com.obmenix.base.util.longClicks
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.makeInvisibleUnless
import com.obmenix.base.util.makeRippleIf
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.IssueDetail.CameraIconClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.CommentTextChange
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.DueAtChanged
import com.obmenix.ma.android.actions.IssueDetail.GovShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.GovShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.HandleCommentFormCollapse
import com.obmenix.ma.android.actions.IssueDetail.MapRequested
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.ShowIssue
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.StatusButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.data.report.isNotEqual
import com.obmenix.ma.android.issues.newDetail.CommentFormMachine.CommentFormState
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.Actions.CommentFlagButtonPressed
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.CommentListState
import com.obmenix.ma.android.issues.newDetail.ImageMachine.PreviewImageContainer
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import com.obmenix.ma.android.report.component.dateStream
import com.obmenix.ma.android.util.PhotoPagerAdapter
import com.obmenix.ma.android.util.nonBlankOrElse
import com.obmenix.ma.android.util.synchronize
import com.obmenix.ma.android.views.StyledTextView
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit

import java9.util.Optional

import javax.inject.Inject

import kotlin.math.roundToInt

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import net.cachapa.expandablelayout.ExpandableLayout

import org.threeten.bp.format.FormatStyle

/**
 * Host activity must be an IssueDetailActivity, because onCreate casts to it to build the
 * injection component.
 */
class IssueDetailFrag : androidx.fragment.app.Fragment() {
    /**
     * Used by renderCreate through stateMap to turn the queued status key into the text shown in
     * the status change display.
     */
    @Inject lateinit var statusMap: StatusMap
    @Inject lateinit var resolver: StringRefResolver
    /**
     * Passed to ViewModelProviders.of(activity), so the view model and its state belong to the
     * activity and survive this fragment's view being recreated.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created once in onCreate so it outlives each onStart/onStop cycle; the scroll view's touch
     * stream pushes into it and a throttled subscription reads from it.
     */
    private lateinit var scrollViewTouches: PublishSubject<MotionEvent>
    /**
     * Rebuilt on every onStart; retryImageSnackbar uses it to build the indefinite retry snackbar.
     */
    lateinit var snackbarUtil: SnackbarUtil
    /**
     * Zero means no id was given, since Bundle.getInt returns 0 for a missing key; onStart resets
     * it to 0 after dispatching so a later restart does not reload the issue.
     */
    private var issueId: Int = 0
    /**
     * Set from the arguments in onAttach and cleared after the first ShowIssue dispatch, like
     * issueId, but only used when issueId is 0.
     */
    private var issue: Issue? = null
    /**
     * A new instance is made in each onStart, because a CompositeDisposable disposed in onStop
     * disposes anything added to it afterwards.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Replaced on every onStart and starts empty; renderDetail reads its attachments to decide
     * whether the pager contents must be replaced.
     */
    private lateinit var adapter: com.obmenix.ma.android.util.PhotoPagerAdapter
    private lateinit var issueDetailViewModel: IssueDetailViewModel
    /**
     * The last form state renderCreate finished drawing; the expand/collapse toggle and the
     * attachment tile rebuild both compare the new state against it.
     */
    private var currentState: CommentFormState = CommentFormState()
    /**
     * The last issue state that had an issue available; the assignee and due date click streams
     * read its writable flags and due date when a click arrives.
     */
    private var currentIssueState: IssueInformationState = IssueInformationState()
    /**
     * Maps an attachment filename to the progress bar, label, cancel button and error icon of its
     * preview tile; constructAttachmentViews fills it and refreshAttachmentViews and
     * renderProgress look tiles up in it.
     */
    private var imageViews: MutableMap<String, PreviewImageContainer> = mutableMapOf()
    /**
     * Built on first use, which only happens from renderCreate while an internal comment is
     * selected.
     */
    private val internalCommentChangeDialog: AlertDialog by lazy {
        createInternalCommentChangeDialog(this)
    }

    /**
     * Injection needs a live activity and context; both are force-unwrapped, so this must run only
     * while attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application().networkComponent
                .issueDetailActivityComponent(IssueDetailActivityModule(activity!! as IssueDetailActivity))
                .issueDetailFragComponent()
                .inject(this)
        // Touch events emitted before onStart subscribes are dropped, because a PublishSubject
        // does not replay.
        scrollViewTouches = PublishSubject.create<MotionEvent>()

    }
    /**
     * Force-unwraps context, so it is valid only between attach and detach.
     */
    fun application() = context!!.applicationContext as MyApplication
    /**
     * Resolves an optional string reference to display text via the injected resolver.
     */
    fun t(stringRef: Optional<StringRef>): String = resolver.resolve(stringRef)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // A new view has no attachment tiles yet, so renderCreate must not compare against the old
        // view's form state.
        currentState = CommentFormState()
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.frag_issue_details, container, false)
    }

    /**
     * Gives the pager an empty adapter that renderDetail fills later; tapping a photo dispatches
     * PhotoViewClicked with its position.
     */
    private fun setupPhotoPagerAdapter() {
        adapter = com.obmenix.ma.android.util.PhotoPagerAdapter(
                requireContext(),
                listOf(),
                photoViewCallback = { position ->
                    issueDetailViewModel.dispatch(PhotoViewClicked(position))
                }
        )
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        // The same adapter instance is registered as the pager's page change listener, so it
        // receives page selection events as well as supplying pages.
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(requireView().findViewById<ViewPager>(R.id.viewpager).adapter as com.obmenix.ma.android.util.PhotoPagerAdapter)
        // Hides the dot indicator, clear button and upload error icon that share this pager
        // layout.
        requireView().findViewById<TabLayout>(R.id.tabDots).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.clear_media).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.uploadError).visibility = View.GONE

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both keys are read, but onStart gives a non-zero id priority over a parcelled Issue.
        arguments?.getParcelable<Issue>(ISSUE_BUNDLE_KEY)?.let { issue = it }
        arguments?.getInt(ISSUE_ID_BUNDLE_KEY)?.let { issueId = it }
    }

    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()
        snackbarUtil = SnackbarUtil(activity, gov.kingsporttn.obmenix.R.id.snackbarlocation, android.R.id.content)

        issueDetailViewModel = ViewModelProviders
                .of(activity!!, viewModelFactory)
                .get(IssueDetailViewModel::class.java)

        // Only one initial action is dispatched, after which the source is cleared; later starts
        // rely on the activity-scoped view model still holding the loaded state.
        if (issueId != 0) {
            issueDetailViewModel.dispatch(ShowIssueWithId(issueId))
            issueId = 0
        } else if (issue != null) {
            issueDetailViewModel.dispatch(ShowIssue(issue = issue!!))
            issue = null
        }

        // Removing earlier observers first keeps repeated onStart calls on the same view from
        // stacking duplicate observers that would render each state several times.
        issueDetailViewModel.issueInformationStateLiveData.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentListState.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentFormState.removeObservers(viewLifecycleOwner)
        // Observers are tied to the view lifecycle, so they stop delivering when the view is
        // destroyed even though the view model lives on.
        issueDetailViewModel.issueInformationStateLiveData.observe(
                viewLifecycleOwner, Observer { state ->
            state?.let { renderDetail(it) }
                })
        issueDetailViewModel.commentListState.observe(
                viewLifecycleOwner, Observer { state ->
            state?.let { renderList(it) }
                })
        issueDetailViewModel.commentFormState.observe(
                viewLifecycleOwner, Observer { state ->
            state?.let { renderCreate(it) }
                })

        // Puts the form in its collapsed layout; renderCreate only swaps layouts when
        // isFormExpanded differs from currentState, so the layout must start in a known shape.
        collapseCommentForm()

        // throttleFirst lets the first tap through and drops further taps for 2 s, so a double tap
        // submits once; the text is read from the EditText at tap time, not taken from the
        // debounced form state.
        disposable.add(
                RxView.clicks(requireView().findViewById<Button>(R.id.dtl_addcomment_btn))
                        .throttleFirst(2000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            issueDetailViewModel.dispatchAll(SubmitComment(requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).text
                                    .toString()))
                        }
        )

        // skipInitialValue drops the text emitted on subscription, and debounce waits for a 200 ms
        // pause; typing "abc" quickly yields a single CommentTextChange("abc"). debounce emits on
        // a background scheduler, hence observeOn before dispatching.
        disposable.add(
                RxTextView.textChanges(requireView().findViewById<EditText>(R.id.dtl_addcomment_editext))
                        .skipInitialValue()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map { it.toString() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { issueDetailViewModel.dispatch(CommentTextChange(it)) }
        )

        // Gaining focus expands the form; losing focus dispatches nothing here, so collapsing is
        // driven by scroll view touches instead.
        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                issueDetailViewModel.dispatch(ChangeCommentFormState(true))
            }
        }


        // Returning false leaves every touch unconsumed so the scroll view still scrolls; the
        // subscription exists only to forward events into scrollViewTouches.
        disposable.add(
                RxView.touches(requireView().findViewById(R.id.scrollView)) {
                    scrollViewTouches.onNext(it)
                    return@touches false
                }
                        .subscribe()
        )
        // A stream of touches collapses the form at most once every 2 s, and only while the last
        // drawn form state is expanded; focus is cleared first so the cursor leaves the field.
        disposable.add(scrollViewTouches
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (currentState.isFormExpanded) {
                        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).clearFocus()
                        issueDetailViewModel.dispatch(HandleCommentFormCollapse)
                    }
                }
        )
        disposable.add(
                RxView.clicks(requireView().findViewById<ImageButton>(R.id.camera_button))
                        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Camera clicks are throttled to one per second; renderCreate also
                            // disables this button while a comment is submitting.
                            issueDetailViewModel.dispatch(CameraIconClicked)
                        }
        )

        disposable.add(
                RxView.clicks(requireView().findViewById<Button>(R.id.status_change_button))
                        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            issueDetailViewModel.dispatch(StatusButtonClicked)
                        }
        )

        // Plain click listeners like these are not in the disposable; each onStart replaces them
        // with new ones on the same views.
        requireView().findViewById<ConstraintLayout>(R.id.location_button).setOnClickListener {
            issueDetailViewModel.dispatch(MapRequested)
        }

        requireView().findViewById<TextView>(R.id.citizen_show_more).setOnClickListener {
            issueDetailViewModel.dispatch(CitizenShowMoreClicked)
        }
        requireView().findViewById<TextView>(R.id.citizen_show_less).setOnClickListener {
            issueDetailViewModel.dispatch(CitizenShowLessClicked)
        }
        requireView().findViewById<TextView>(R.id.gov_show_more).setOnClickListener {
            issueDetailViewModel.dispatch(GovShowMoreClicked)
        }
        requireView().findViewById<TextView>(R.id.gov_show_less).setOnClickListener {
            issueDetailViewModel.dispatch(GovShowLessClicked)
        }
        // Tapping the empty-comments placeholder focuses the input, which in turn expands the form
        // through the focus listener above.
        requireView().findViewById<ConstraintLayout>(R.id.no_comments_view).setOnClickListener {
            if (currentState.commentSectionEnabled()) {
                requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).requestFocus()
            }
        }

        // Type switches are ignored while a comment is submitting, reading the last drawn form
        // state.
        requireView().findViewById<Button>(R.id.public_comment_tab).setOnClickListener {
            if (!currentState.isCommentSubmitting) {
                issueDetailViewModel.dispatch(CommentTypeSelected(Issue.CommentType.PUBLIC))
            }
        }
        requireView().findViewById<Button>(R.id.internal_comment_tab).setOnClickListener {
            if (!currentState.isCommentSubmitting) {
                issueDetailViewModel.dispatch(CommentTypeSelected(Issue.CommentType.INTERNAL))
            }
        }

        // Clicks pass only while the last issue state marks the assignee writable.
        disposable.add(
                requireView().findViewById<ConstraintLayout>(R.id.assignee_button).debounceClicks()
                        .filter { currentIssueState.isAssigneeWritable }
                        .map { currentIssueState.assigneeName }
                        .subscribe { issueDetailViewModel.dispatch(AssignmentClicked) }
        )
        // The current due date is fed into dateStream, and each date it emits is dispatched as
        // DueAtChanged; clicks are ignored when the due date is not writable.
        disposable.add(
                requireView().findViewById<ConstraintLayout>(R.id.due_date_button).debounceClicks()
                        .filter { currentIssueState.isDueAtWritable }
                        .map { currentIssueState.dueAt }
                        .dateStream(activity!!.supportFragmentManager)
                        .subscribe { issueDetailViewModel.dispatch(DueAtChanged(it)) }
        )
        // A long click on a writable due date dispatches a DueAtChanged holding an empty
        // DateTriple.
        disposable.add(
                requireView().findViewById<ConstraintLayout>(R.id.due_date_button).longClicks()
                        .filter { currentIssueState.isDueAtWritable }
                        .subscribe { issueDetailViewModel.dispatch(DueAtChanged(DateTriple())) }
        )
        // Runs last, after observers are attached; renderDetail reads adapter, so it must be
        // assigned before the first issue state is drawn.
        setupPhotoPagerAdapter()
    }

    override fun onStop() {
        super.onStop()
        // Only Rx subscriptions end here; LiveData observers end with the view lifecycle and plain
        // listeners stay on the views.
        disposable.dispose()
    }

    /**
     * States without an issue are ignored entirely, so the screen and currentIssueState keep
     * showing the last available issue.
     */
    private fun renderDetail(newState: IssueInformationState) {
        if (!newState.isIssueAvailable) return

        currentIssueState = newState

        requireView().findViewById<TextView>(R.id.created_by_text).text = newState.reporter.name
        requireView().findViewById<TextView>(R.id.created_text).text = newState.created_at
        requireView().findViewById<TextView>(R.id.description_text).text = newState.description
        requireView().findViewById<TextView>(R.id.location_text).text = newState.address
        requireView().findViewById<TextView>(R.id.summary_text).text = newState.summary
        requireView().findViewById<TextView>(R.id.location_button_text).text = newState.address
        requireView().findViewById<TextView>(R.id.category_text).text = newState.summary


        requireView().findViewById<TextView>(R.id.location_text).text = newState.address
        // Address text and the map button are hidden together when the address is blank.
        requireView().findViewById<TextView>(R.id.location_text).makeGoneUnless(newState.address.isNotBlank())
        requireView().findViewById<ConstraintLayout>(R.id.location_button).makeGoneUnless(newState.address.isNotBlank())
        requireView().findViewById<TextView>(R.id.dtl_primary_id).text = newState.issueId.toString()
        // Blank values fall back to localized placeholder strings, e.g. a blank assignee shows the
        // unassigned string.
        requireView().findViewById<TextView>(R.id.assignee_text).text = newState.assigneeName.nonBlankOrElse(getString(R.string.unassigned))
        requireView().findViewById<ConstraintLayout>(R.id.assignee_button).makeRippleIf(newState.isAssigneeWritable)
        requireView().findViewById<ImageView>(R.id.assignee_chevron).makeInvisibleUnless(newState.isAssigneeWritable)

        requireView().findViewById<TextView>(R.id.sla_text).text = newState.slaExpiredAt.nonBlankOrElse(getString(R.string.none))
        requireView().findViewById<ConstraintLayout>(R.id.due_date_button).makeRippleIf(newState.isDueAtWritable)
        requireView().findViewById<ImageView>(R.id.due_date_chevron).makeInvisibleUnless(newState.isDueAtWritable)

        requireView().findViewById<TextView>(R.id.due_date_text).text = newState.dueAtText.nonBlankOrElse(getString(R.string.none))
        requireView().findViewById<TextView>(R.id.organization_text).text = newState.organizationName.nonBlankOrElse(getString(R.string.none))

        requireView().findViewById<TextView>(R.id.closed_text).text = newState.closedAt
        // The closed and acknowledged rows, header included, disappear when their timestamp is
        // blank.
        requireView().findViewById<TextView>(R.id.closed_text).makeGoneUnless(newState.closedAt.isNotBlank())
        requireView().findViewById<TextView>(R.id.closed_header).makeGoneUnless(newState.closedAt.isNotBlank())
        requireView().findViewById<TextView>(R.id.acknowledged_text).text = newState.acknowledgedAt
        requireView().findViewById<TextView>(R.id.acknowledged_text).makeGoneUnless(newState.acknowledgedAt.isNotBlank())
        requireView().findViewById<TextView>(R.id.acknowledged_header).makeGoneUnless(newState.acknowledgedAt.isNotBlank())

        // A null secondaryIssueId becomes an empty Optional, which the resolver turns into text.
        requireView().findViewById<TextView>(R.id.integration_text).text = t(Optional.ofNullable(newState.secondaryIssueId))
        requireView().findViewById<TextView>(R.id.integration_system_text).text = newState.integrationSystem
        requireView().findViewById<TextView>(R.id.status_indicator_text).text = newState.status
        requireView().findViewById<ImageView>(R.id.status_indicator).setImageDrawable(ContextCompat.getDrawable(activity!!,StatusMap.getStatusColor(newState.status)))

        // The integration header and both values are shown only when the issue has remote
        // integrations.
        requireView().findViewById<TextView>(R.id.integration_header).makeGoneUnless(newState.remoteIntegrations.isNotEmpty())
        requireView().findViewById<TextView>(R.id.integration_text).makeGoneUnless(newState.remoteIntegrations.isNotEmpty())
        requireView().findViewById<TextView>(R.id.integration_system_text).makeGoneUnless(newState.remoteIntegrations.isNotEmpty())

        requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.gov_user_view).makeGoneUnless(newState.isOrgUser)
        requireView().findViewById<TextView>(R.id.sla_text).makeGoneUnless(newState.isOrgUser)
        requireView().findViewById<TextView>(R.id.sla_header).makeGoneUnless(newState.isOrgUser)
        // Per section exactly one or none of the show more/less links is visible; an org user with
        // govViewExpanded false sees only gov_show_more, and both citizen links are gone.
        requireView().findViewById<TextView>(R.id.gov_show_more).makeGoneUnless(newState.isOrgUser && !newState.govViewExpanded)
        requireView().findViewById<TextView>(R.id.gov_show_less).makeGoneUnless(newState.isOrgUser && newState.govViewExpanded)
        requireView().findViewById<TextView>(R.id.citizen_show_more).makeGoneUnless(!newState.isOrgUser && !newState.citizenViewExpanded)
        requireView().findViewById<TextView>(R.id.citizen_show_less).makeGoneUnless(!newState.isOrgUser && newState.citizenViewExpanded)


        // The section that does not match the user type is always expanded, and only the matching
        // one follows its expanded flag.
        if (newState.isOrgUser) {
            requireView().findViewById<ExpandableLayout>(R.id.citizen_expandablelayout).expand()
            requireView().findViewById<ExpandableLayout>(R.id.gov_expandablelayout).expandIf(newState.govViewExpanded)
        } else {
            requireView().findViewById<ExpandableLayout>(R.id.gov_expandablelayout).expand()
            requireView().findViewById<ExpandableLayout>(R.id.citizen_expandablelayout).expandIf(newState.citizenViewExpanded)
        }

        if (newState.imageListAsAttachments().isNotEmpty()) {
            requireView().findViewById<View>(R.id.photo_view_layout).visibility = View.VISIBLE

            // Pager contents are replaced only when the attachment list actually differs, so
            // re-rendering the same issue does not rebuild its pages.
            if (newState.imageListAsAttachments().isNotEqual(adapter.attachments)) {
                adapter.replaceAll(newState.imageListAsAttachments())
            }
        } else {
            requireView().findViewById<View>(R.id.photo_view_layout).visibility = View.GONE
        }
        // The pager position follows the state's photoViewerIndex, and is set only when it differs
        // from the current page.
        if (requireView().findViewById<ViewPager>(R.id.viewpager).currentItem != newState.photoViewerIndex) {
            requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = newState.photoViewerIndex
        }
        if(newState.hasQuestions()){
            // The container is cleared before rebuilding, so repeated renders do not duplicate
            // rows; each question row is followed by its answer row.
            requireView().findViewById<LinearLayout>(R.id.questions_answers_container).removeAllViews()
            newState.questions?.forEach {
                addQuestion(it.question)
                addAnswer(it.answer)
            }
            requireView().findViewById<LinearLayout>(R.id.questions_answers_container).visibility =  View.VISIBLE
        }

    }
    /**
     * Inflates against the container so the row gets its layout params, but with attachToRoot
     * false so it can be added explicitly afterwards.
     */
    private fun  addQuestion(value:String)
    {
        val view =    LayoutInflater.from(activity).inflate(R.layout.row_issue_question, requireView().findViewById<LinearLayout>(R.id.questions_answers_container), false) as ViewGroup
        view.findViewById<TextView>(R.id.qa_text).text = value
        requireView().findViewById<LinearLayout>(R.id.questions_answers_container).addView(view)

    }
    /**
     * Same as addQuestion, using the answer row layout.
     */
    private fun  addAnswer(value:String)
    {
        val view =    LayoutInflater.from(activity).inflate(R.layout.row_issue_answer, requireView().findViewById<LinearLayout>(R.id.questions_answers_container), false) as ViewGroup
        view.findViewById<TextView>(R.id.qa_text).text = value
        requireView().findViewById<LinearLayout>(R.id.questions_answers_container).addView(view)

    }
    /**
     * Every render discards all comment tiles and rebuilds them in the order getSortedCommentList
     * returns.
     */
    private fun renderList(state: CommentListState) {
        requireView().findViewById<LinearLayout>(R.id.dtl_comments_container).removeAllViews()

        state.getSortedCommentList().forEach { addComment(it) }
        // The placeholder is shown only when commentList is empty; the header count uses the
        // sorted list's size.
        requireView().findViewById<ConstraintLayout>(R.id.no_comments_view).visibility =
                if (state.commentList.isEmpty()) View.VISIBLE
                else View.GONE

        requireView().findViewById<StyledTextView>(R.id.dtl_comments_header_txt).text =
                resources.getString(R.string.comment_list_header, state.getSortedCommentList().size)
    }

    /**
     * Inflates one comment tile, fills it, adds it to the comment container, then styles it and
     * wires its image and flag button.
     */
    private fun addComment(comment: CommentV2) {
        val commentTile = LayoutInflater.from(activity!!)
                .inflate(R.layout.row_comment_list, requireView().findViewById<LinearLayout>(R.id.dtl_comments_container), false) as ViewGroup

        commentTile.findViewById<TextView>(R.id.cmt_title_txt).text = comment.commenter?.name ?: ""

        commentTile.findViewById<TextView>(R.id.cmt_time_txt).text = comment.localCreatedAt().dateTime(FormatStyle.SHORT)
        // Uses comment when it is non-null and falls back to body otherwise.
        commentTile.findViewById<TextView>(R.id.cmt_comment_txt).text = comment.comment ?: comment.body
        val avatarImageView = commentTile.findViewById<ImageView>(R.id.cmt_user_img)
        val flagTile = commentTile.findViewById<ImageView>(R.id.flag_comment)

        requireView().findViewById<LinearLayout>(R.id.dtl_comments_container).addView(commentTile)

        // Internal comments get the internal indicator colour on both the tile and the flag view.
        if (comment.isInternal) {
            commentTile.findViewById<ConstraintLayout>(R.id.my_comment_container).background =
                    activity!!.getDrawable(R.color.internal_comment_indicator_color)
            flagTile.background =
                    activity!!.getDrawable(R.color.internal_comment_indicator_color)
        }

        val avatarUrl = comment.commenter?.avatarSquareImageUrl
        // The avatar view is hidden when the commenter or its URL is missing or blank.
        if (!avatarUrl.isNullOrBlank()) {
            avatarImageView.visibility = View.VISIBLE
            avatarImageView.loadImage(
                    avatarUrl,
                    placeholder = Defaults.IMAGE_DOWNLOADING_CARD,
                    error = Defaults.IMAGE_LOAD_ERROR_RES_ID)
        } else {
            avatarImageView.visibility = View.GONE
        }
        addCommentImage(comment, commentTile)

        // The flag button is only visible on public comments; tapping it dispatches
        // CommentFlagButtonPressed with this comment.
        flagTile.makeGoneUnless(!comment.isInternal)
        flagTile.setOnClickListener { issueDetailViewModel.dispatch(CommentFlagButtonPressed(comment)) }

    }



    /**
     * Shows the comment's full image when it has a non-blank URL and hides the image view
     * otherwise.
     */
    private fun addCommentImage(comment: CommentV2, commentTile: View) {
        val image = commentTile.findViewById<ImageView>(R.id.cmt_comment_img)
        val errorText = commentTile.findViewById<TextView>(R.id.cmt_image_error_text)
        val imageUrl = comment.imageFullUrl
        if (!imageUrl.isNullOrBlank()) {
            image.visibility = View.VISIBLE
            // The comment is kept in the view's tag, and tapping the image opens the viewer for
            // that comment.
            image.tag = comment
            // Load the comment image into the tile
            Picasso.with(activity!!)
                    .load(imageUrl)
                    .placeholder(Defaults.NO_IMAGE_RES_ID)
                    .error(Defaults.NO_IMAGE_RES_ID)
                    .fit()
                    .centerCrop()
                    .into(image,imageLoadCallback(image,errorText))



            image.setOnClickListener { launchImageViewer(comment) }
        } else { image.visibility = View.GONE }
    }


    /**
     * Draws the comment form, comparing against currentState to decide which views need
     * rebuilding. If the section is disabled it hides the container and returns without updating
     * currentState, so the next enabled render diffs against the last enabled state.
     */
    private fun renderCreate(newState: CommentFormState) {
        requireView().findViewById<ConstraintLayout>(R.id.comment_section_container).makeGoneUnless(newState.commentSectionEnabled())
        if (!newState.commentSectionEnabled()) { return }

        // State text is written into the field only while the user is not typing in it and it
        // differs, so debounced updates never overwrite or reset the text being entered.
        if (!requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).hasFocus() &&
                requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).text.toString() != newState.text) {
            requireView().findViewById<EditText>(R.id.dtl_addcomment_editext)
                    .setText(newState.text)
        }
        // While submitting, show progress and hide the status change cancel button
        requireView().findViewById<ProgressBar>(R.id.button_progress_bar)
                .makeGoneUnless(newState.isCommentSubmitting)
        // Invisible rather than gone, so the status display keeps its space while the cancel icon
        // is hidden during submission.
        requireView().findViewById<ImageView>(R.id.status_change_display_cancel)
                .makeInvisibleUnless(!newState.isCommentSubmitting)

        // The type tabs, camera and status buttons are all disabled while submitting and enabled
        // otherwise.
        if (newState.isCommentSubmitting) {
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).isEnabled = false
            requireView().findViewById<ImageButton>(R.id.camera_button).isEnabled = false
            requireView().findViewById<Button>(R.id.status_change_button).isEnabled = false
        } else {
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).isEnabled = true
            requireView().findViewById<ImageButton>(R.id.camera_button).isEnabled = true
            requireView().findViewById<Button>(R.id.status_change_button).isEnabled = true
        }

        // Need to expand/collapse the edit text here
        if (newState.isFormExpanded != currentState.isFormExpanded) {
            // Only transitions swap layouts; going from collapsed to expanded applies the
            // comment_form constraints and two input lines.
            if (newState.isFormExpanded) { expandCommentForm() }
            else { collapseCommentForm() }
        }

        // When collapsed, all four extra controls are hidden whatever their own flags say.
        if (newState.isFormExpanded) {
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs)
                    .makeGoneUnless(newState.shouldShowCommentTypeSpinner())
            requireView().findViewById<ImageButton>(R.id.camera_button).makeGoneUnless(newState.canAddImages)
            requireView().findViewById<HorizontalScrollView>(R.id.issue_detail_attachment_preview_container)
                    .makeGoneUnless(newState.imageState.attachments.isNotEmpty())
            // The status change button is hidden for internal comments even when status updates
            // are enabled.
            requireView().findViewById<Button>(R.id.status_change_button)
                    .makeGoneUnless(newState.statusUpdateEnabled() && ! newState.isInternalComment())
        } else {
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.camera_button).visibility = View.GONE
            requireView().findViewById<HorizontalScrollView>(R.id.issue_detail_attachment_preview_container).visibility =
                    View.GONE
            requireView().findViewById<Button>(R.id.status_change_button).visibility =
                    View.GONE
        }

        // status change display
        if(newState.shouldDisplayStatusChange()) {
            requireView().findViewById<LinearLayout>(R.id.status_change_display).visibility =
                    View.VISIBLE
            requireView().findViewById<ImageView>(R.id.status_change_display_indicator).setImageDrawable(
                    ContextCompat.getDrawable(activity!!,
                            StatusMap.getStatusColor(newState.potentialStatusChange)
                    ))
            requireView().findViewById<TextView>(R.id.status_change_display_text).text =
                    statusMap.stateMap[newState.potentialStatusChange]

            // Cancelling dispatches QueueStatusChange(null) to drop the queued status; the
            // listener is re-set on each render that shows the display.
            requireView().findViewById<ImageView>(R.id.status_change_display_cancel)
                    .setOnClickListener {
                issueDetailViewModel.dispatch(QueueStatusChange(null))
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.status_change_display).visibility =
                    View.GONE
        }


        // CommentType tab states
        setCommentTypeTab(newState.isInternalComment())
        // The section background marks internal mode; white otherwise.
        if (newState.isInternalComment()) {
            requireView().findViewById<ConstraintLayout>(R.id.comment_section_container)
                    .background = activity!!.getDrawable(R.color.internal_comment_indicator_color)
            // The dialog is given true only when there are too many images and nothing is
            // submitting; in public mode synchronize is not called.
            internalCommentChangeDialog.synchronize(newState.hasTooManyImages &&
                    !newState.isCommentSubmitting)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.comment_section_container)
                    .background = activity!!.getDrawable(R.color.white)
        }


        // The send button is disabled and greyed out while the comment is invalid or being
        // submitted.
        if (newState.isNotValidComment() || newState.isCommentSubmitting) {
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn).setEnabled(false)
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn)
                    .background = ContextCompat.getDrawable(activity!!,R.color.scf_grey5)
        } else {  // Enable the send button
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn).setEnabled(true)
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn)
                    .background = ContextCompat.getDrawable(activity!!,R.color.scf_blue3)
        }

        // Check if we need to redraw the attachment views
        if (newState.imageState.attachments
                        .isNotEqual(currentState.imageState.attachments)) {
            // Tiles are rebuilt only when the attachment list differs from the last drawn one; the
            // form is then expanded so the previews are visible. onCreateView resets currentState
            // so a new view rebuilds its tiles.
            constructAttachmentViews(newState.imageState.attachments,
                    requireView().findViewById<LinearLayout>(R.id.issue_detail_attachment_preview),
                    onClick = { issueDetailViewModel.dispatch(ClearMedia(it, "issue_detail")) }
            )
            expandCommentForm()
        }

        // Each attachment's tile is refreshed on every render, even when it was not rebuilt; the
        // cancel button shows only when the attachment is not uploading and no comment is
        // submitting.
        newState.imageState.attachments.forEachIndexed { _, attachment ->
            refreshAttachmentViews(attachment, !newState.isCommentSubmitting)
        }
        // Stored last, so every comparison above is against the previous render.
        currentState = newState
    }

    /**
     * Applies the expanded constraints to the comment section and gives the input two lines.
     */
    private fun expandCommentForm() {
        applyConstraints(R.layout.comment_form)
        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setLines(2)
    }

    /**
     * Applies the alternate, collapsed constraints and shrinks the input to one line.
     */
    private fun collapseCommentForm() {
        applyConstraints(R.layout.comment_form_alt)
        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setLines(1)
    }


    /**
     * A new indefinite snackbar is built each time an error icon is tapped; its retry action
     * dispatches RetryImages.
     */
    private fun retryImageSnackbar(): Snackbar {
        return snackbarUtil.createSnackbar(
                getString(R.string.retry_image_message),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.err_retry_btn_text)) {
                    issueDetailViewModel.dispatch(RetryImages)
                }
    }

    /**
     * Rebuilds one preview tile per attachment in list order. The list index is handed to the
     * cancel listener and the upload callback, so removal goes through onClick with that index.
     */
    private fun constructAttachmentViews(
            attachments: List<Attachment>,
            container: ViewGroup,
            onClick: (Int) -> Unit) {

        container.removeAllViews()
            attachments.forEachIndexed { index, attachment ->
                val view = LayoutInflater.from(activity!!)
                        .inflate(R.layout.issue_detail_image_preview_tile, container, false) as ViewGroup
                val previewImage = view.findViewById<RoundedImageView>(R.id.preview_image)
                val cancelButton = view.findViewById<ImageView>(R.id.preview_image_cancel)
                val determinateBar = view.findViewById<MaterialProgressBar>(R.id.determinateBar)
                val progressText = view.findViewById<TextView>(R.id.progressText)
                val uploadErrorIcon = view.findViewById<ImageView>(R.id.uploadError)
                container.addView(view)
                cancelButton.setOnClickListener(cancelClickListener(index, this@IssueDetailFrag, container, onClick))

                attachment.filename?.let {
                    // Tiles are registered by filename; attachments without a filename still get a
                    // tile but no entry, so refreshAttachmentViews and renderProgress skip them.
                    imageViews[it] =
                            PreviewImageContainer(bar = determinateBar, label = progressText, cancel = cancelButton, error = uploadErrorIcon)
                }

                // Previews are loaded from the local file at the attachment's filename.
                Picasso.with(activity!!).load(attachment.filename?.let { File(it) })
                        .placeholder(Defaults.NO_IMAGE_RES_ID)
                        .error(Defaults.NO_IMAGE_RES_ID)
                        .fit()
                        .centerCrop()
                        .into(previewImage,uploadCallback(index, this@IssueDetailFrag, container, onClick)
                               )

            }

    }



    /**
     * Updates the cancel button and error icon of one attachment's tile; attachments with no
     * registered tile skip this part but still reach renderProgress.
     */
    private fun refreshAttachmentViews(attachment: Attachment, hideCancel: Boolean) {
        attachment.filename?.let {
            imageViews[it]?.let {
                val (_, _, cancelButton, uploadErrorIcon) = it
                cancelButton.makeGoneUnless(!attachment.isUploading && hideCancel)
                // An errored attachment shows its error icon, and tapping it offers a retry
                // snackbar; otherwise the icon is hidden and its listener removed.
                if (attachment.status == Attachment.Status.ERROR) {
                    uploadErrorIcon.visibility = View.VISIBLE
                    uploadErrorIcon.setOnClickListener { _ -> retryImageSnackbar().show() }
                } else {
                    uploadErrorIcon.visibility = View.GONE
                    uploadErrorIcon.setOnClickListener(null)
                }
            }
        }
        renderProgress(attachment)
    }

    /**
     * Shows upload progress on an attachment's tile. A non-null url or an error status hides the
     * bar and label; otherwise progress is treated as a fraction, e.g. 0.456 becomes 46 on the bar
     * and the text "46".
     */
    private fun renderProgress(attachment: Attachment) {
        attachment.filename?.let {
            imageViews[it]?.let { (determinateBar, progressText) ->

                if (attachment.url != null) {
                    determinateBar.visibility = View.GONE
                    progressText.visibility = View.GONE
                } else if (attachment.status == Attachment.Status.ERROR) {
                    determinateBar.visibility = View.GONE
                    progressText.visibility = View.GONE
                } else {
                    val progressDrawable: Drawable = determinateBar.progressDrawable
                    // Tints the bar's progress drawable white each time progress is drawn.
                    progressDrawable.setColorFilter(ContextCompat.getColor(context!!, R.color.white), PorterDuff.Mode.SRC_IN)
                    determinateBar.visibility = View.VISIBLE
                    progressText.visibility = View.VISIBLE
                    determinateBar.progress = (attachment.progress * 100).roundToInt()
                    progressText.text = determinateBar.progress.toString()
                }

            }
        }
    }

    /**
     * Highlights the selected comment type tab and greys the other.
     */
    private fun setCommentTypeTab(isInternal: Boolean) {
        if (isInternal) {
            requireView().findViewById<Button>(R.id.public_comment_tab)
                    .background = activity!!.getDrawable( R.color.scf_bg_grey)
            requireView().findViewById<Button>(R.id.internal_comment_tab)
                    .background = activity!!.getDrawable( R.color.internal_comment_indicator_color)
        } else {
            requireView().findViewById<Button>(R.id.internal_comment_tab)
                    .background = activity!!.getDrawable( R.color.scf_bg_grey)
            requireView().findViewById<Button>(R.id.public_comment_tab)
                    .background = activity!!.getDrawable( R.drawable.blue_stroke_white_background)
        }
    }

    /**
     * Clones the constraints of the given layout resource and applies them to the comment section;
     * only children whose ids match views in that layout are repositioned.
     */
    private fun applyConstraints(layout: Int) {
        ConstraintSet()
                .apply { clone(activity!!, layout) }
                .applyTo(requireView().findViewById<ConstraintLayout>(R.id.comment_section_container))


    }


    /**
     * Dispatches PhotoViewClicked carrying the comment rather than a pager position.
     */
    private fun launchImageViewer(comment: CommentV2) {
        issueDetailViewModel.dispatch(PhotoViewClicked(comment = comment))
    }

    companion object {
        private const val ISSUE_BUNDLE_KEY = "issue_bundle_key"
        private const val ISSUE_ID_BUNDLE_KEY = "issue_id_bundle_key"

        @JvmStatic
        fun newInstance(issue: Issue): IssueDetailFrag {
            return IssueDetailFrag().apply {
                arguments = Bundle().apply {
                    putParcelable(ISSUE_BUNDLE_KEY, issue)
                }
            }
        }

        /**
         * The id must be non-zero, because 0 is read as no id and then nothing is dispatched.
         */
        fun newInstance(issueId: Int): IssueDetailFrag {
            return IssueDetailFrag().apply {
                arguments = Bundle().apply {
                    putInt(ISSUE_ID_BUNDLE_KEY, issueId)
                }
            }
        }
    }
}
