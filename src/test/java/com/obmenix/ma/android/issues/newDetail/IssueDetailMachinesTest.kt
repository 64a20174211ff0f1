package com.obmenix.ma.android.issues.newDetail

import android.app.Application
import android.os.Parcel
import com.obmenix.base.R
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.dagger.common.modules.BaseNetworkModule
import com.obmenix.base.data.DateTriple
import com.obmenix.base.issues.fake
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.data.report.AttachmentRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The rules of the issue detail machines, composed as IssueDetailState.reducer composes them, with the
 * repositories answering from memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDetailMachinesTest {
    private val gson = BaseNetworkModule().provideGson()
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val dispatched: MutableList<PresenterAction> = Collections.synchronizedList(mutableListOf())
    private var issue = issue(voted = false)
    private var attachments = RefreshAttachments("issue_detail")
    private var failing = setOf<String>()
    private var user: Observable<String> = Observable.never()

    private val repository = fake<IssueDetailRepository> { name, args ->
        calls += name + (args?.filter { it is Int || it is Boolean || it is AssignmentMachine.Visibility }?.let { if (it.isEmpty()) "" else it.toString() } ?: "")
        when {
            name in failing -> Single.just(eitherError(Message("failed")))
            name.startsWith("submit") || name == "showComments" -> Single.just(eitherValue(emptyList<CommentV2>()))
            name == "assignees" -> Single.just(eitherValue(Pair<Int?, List<Membership>>(null, emptyList())))
            else -> Single.just(eitherValue(issue))
        }
    }
    private val attachmentRepository = fake<AttachmentRepository> { name, args ->
        when (name) {
            "fetch" -> Observable.just(attachments)
            "dispatch" -> Observable.just<PresenterAction>(attachments).doOnSubscribe { dispatched += args!![0] as PresenterAction }
            else -> null
        }
    }
    private val auth = fake<AuthManagerHelper> { name, args ->
        when (name) {
            "forceAuthentication" -> args!![0]
            "getUserObservable" -> user
            else -> null
        }
    }

    private lateinit var store: ReduxStore<IssueDetailState, PresenterAction>
    private lateinit var states: Observable<IssueDetailState>

    private fun issue(voted: Boolean): Issue = gson.fromJson("""{"id": 101, "summary": "Deep pothole", "description": "By the library.",
        "status": "open", "reporter": {"id": 1, "name": "Casey Citizen"}, "created_at": "2024-05-02T09:15:00-04:00", "updated_at": "2024-05-02T09:15:00-04:00",
        "media": {"image_full": "http://x/pothole.png"}, "current_user_relationship": {"voted": $voted},
        "actions": {"public_comment_url": "http://x/comments"}, "transitions": {"codes": ["acknowledged", "closed"]},
        "internal_comments_url": "http://x/internal_comments", "active_service_request": {}, "integrations": [],
        "questions": [], "address": "120 Main St", "lat": 36.549, "lng": -82.56, "request_type": {"title": "Pothole"},
        "comments": [{"id": 7, "comment": "Still there", "image_full_url": "http://x/c7.png", "created_at": "2024-05-03T08:00:00-04:00"}]}""",
        Issue::class.java)

    @Before
    fun start() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        store = ReduxStore(IssueDetailState(), IssueDetailState.reducer(repository, attachmentRepository, fake(), fake(), auth))
        states = store.state.replay().autoConnect(0)
    }

    @After
    fun stop() = RxAndroidPlugins.reset()

    private fun dispatch(vararg actions: PresenterAction) = actions.forEach { store.input.accept(it) }

    private fun await(until: (IssueDetailState) -> Boolean): IssueDetailState =
        states.filter(until).timeout(5, TimeUnit.SECONDS).blockingFirst()

    private fun awaitCall(call: String) {
        val end = System.currentTimeMillis() + 5000
        while (call !in calls) {
            check(System.currentTimeMillis() < end) { "no $call in $calls" }
            Thread.sleep(10)
        }
    }

    private fun shown(): IssueDetailState = await { it.issueInformationState.issueId == 101 }

    @Test
    fun aCommentNeedsTextOrAPhotoAndNoUploadInFlight() {
        val form = CommentFormMachine.CommentFormState()
        val uploaded = ImageMachine.ImageState(attachments = listOf(Attachment(url = "http://x/1")))
        val uploading = ImageMachine.ImageState(attachments = listOf(Attachment(filename = "/tmp/1.jpg")))

        assertTrue(form.isNotValidComment())
        assertFalse(form.copy(text = "Still there").isNotValidComment())
        assertFalse(form.copy(imageState = uploaded).isNotValidComment())
        assertTrue(form.copy(text = "Still there", imageState = uploading).isNotValidComment())
    }

    @Test
    fun staffCommentInternallyFirstWithOnePhotoAndKeepAPublicChoiceOnRefresh() {
        val form = CommentFormMachine.CommentFormState(issue)
        val twoPhotos = ImageMachine.ImageState(attachments = listOf(Attachment(url = "a"), Attachment(url = "b")))

        assertEquals(Issue.CommentType.INTERNAL, form.commentType)
        assertTrue(form.copy(isFormExpanded = true).shouldShowCommentTypeSpinner())
        assertTrue(form.copy(imageState = twoPhotos).hasTooManyImages)
        assertFalse(form.copy(imageState = twoPhotos, commentType = Issue.CommentType.PUBLIC).hasTooManyImages)

        dispatch(RefreshIssueDetail(issue), CommentTypeSelected(Issue.CommentType.PUBLIC), RefreshIssueDetail(issue(voted = true)))
        assertEquals(Issue.CommentType.PUBLIC, await { it.issueInformationState.hasVotedBefore }.commentFormState.commentType)
    }

    @Test
    fun theStatusChoicesAreTheIssuesTransitionsAndGoOnlyWithAPublicComment() {
        val public = CommentFormMachine.CommentFormState(issue).copy(commentType = Issue.CommentType.PUBLIC,
            isFormExpanded = true, potentialStatusChange = "closed")

        assertEquals(listOf("acknowledged", "closed"), public.statusList)
        assertTrue(public.shouldDisplayStatusChange())
        assertFalse(public.copy(commentType = Issue.CommentType.INTERNAL).shouldDisplayStatusChange())
        assertFalse(CommentFormMachine.CommentFormState(Issue()).statusUpdateEnabled())

        dispatch(RefreshIssueDetail(issue), CommentTypeSelected(Issue.CommentType.PUBLIC), QueueStatusChange("acknowledged"),
            SubmitComment("On it"))
        awaitCall("acknowledgeIssue")
        dispatch(CommentTypeSelected(Issue.CommentType.INTERNAL), QueueStatusChange("closed"), SubmitComment("Crew sent"))
        awaitCall("submitInternalComment")
        assertFalse("closeIssue" in calls)
    }

    @Test
    fun aFailedUploadStopsTheCommentAndOffersARetryThatUploadsAgain() {
        attachments = RefreshAttachments("issue_detail", attachments = listOf(Attachment(filename = "/tmp/1.jpg", errorMessage = "offline")))
        dispatch(RefreshIssueDetail(issue), AddImages("issue_detail"))
        val retry = await { it.base.singleEvent is ErrorDetails }.base.singleEvent as ErrorDetails
        assertEquals(RetryImages, retry.message.action)

        dispatch(SubmitComment("Still there"))
        await { it.base.singleEvent == ErrorDetails.retryImages() }
        assertFalse(calls.any { it.startsWith("submit") })

        attachments = RefreshAttachments("issue_detail", attachments = listOf(Attachment(url = "http://x/1")))
        dispatch(retry.message.action!!)
        await { it.commentFormState.imageState.attachments.singleOrNull()?.url == "http://x/1" }
        assertEquals(AddImages("issue_detail", listOf()), dispatched.last())
    }

    @Test
    fun theVoteButtonTakesBackTheVoteItShows() {
        dispatch(RefreshIssueDetail(issue(voted = true)), VoteOrRevoke)
        awaitCall("revoke")
        dispatch(RefreshIssueDetail(issue(voted = false)), VoteOrRevoke)
        awaitCall("vote")
    }

    @Test
    fun aCommentPhotoKeepsThePagerPageWhileAnIssuePhotoMovesIt() {
        dispatch(RefreshIssueDetail(issue), PhotoViewClicked(1))
        val second = await { it.base.singleEvent is ShowImageFrag }
        assertEquals(ShowImageFrag("http://x/c7.png", "Deep pothole", "By the library."), second.base.singleEvent)
        assertEquals(1, second.issueInformationState.photoViewerIndex)

        dispatch(PhotoViewClicked(comment = issue.comments.single()))
        val comment = await { it.base.singleEvent == ShowImageFrag("http://x/c7.png", "", "Still there") }
        assertEquals(1, comment.issueInformationState.photoViewerIndex)
    }

    @Test
    fun anIssueWithoutAServiceRequestIsShownWithNoDueDateToSet() {
        dispatch(RefreshIssueDetail(issue.apply { serviceRequest = null }))
        val information = shown().issueInformationState
        assertEquals(DateTriple(), information.dueAt)
        assertFalse(information.isDueAtWritable)
    }

    @Test
    fun aStaffIssuePassedOnInAParcelKeepsItsInternalComments() {
        val orgIssue = gson.fromJson("""{"internal_comments_url": "http://x/internal_comments",
            "internal_comments": [{"id": 8, "body": "Crew sent"}]}""", Issue::class.java)
        val parcel = Parcel.obtain()
        issue.consumeOrgIssue(orgIssue).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val passedOn = Issue.CREATOR.createFromParcel(parcel)

        assertEquals(Issue.CommentType.INTERNAL, CommentFormMachine.CommentFormState(passedOn).commentType)
        assertTrue(passedOn.internalComments.single().isInternal)
    }

    @Test
    fun aSignedInUserSeesTheShownIssueReloaded() {
        user = Observable.just("Casey Citizen")
        dispatch(RefreshIssueDetail(issue))
        shown()
        dispatch(ObserveUser())

        awaitCall("loadIssue[101, true]")
        assertTrue(await { it.authState.isLoggedIn }.issueInformationState.isLoggedIn)
    }

    @Test
    fun aFailedFlagShowsTheFailureAndAFailedLoadItsError() {
        failing = setOf("flagIssue", "loadIssue")
        dispatch(RefreshIssueDetail(issue), IssueFlagged(101, "Not a pothole"))
        assertEquals(ShowFlagFailure, await { it.base.singleEvent == ShowFlagFailure }.base.singleEvent)

        dispatch(ShowIssueWithId(102))
        val failed = await { it.base.singleEvent is ErrorDetails }
        assertEquals(ErrorDetails(Message("failed")), failed.base.singleEvent)
        assertEquals(101, failed.issueInformationState.issueId)
    }

    @Test
    fun choosingNoOneUnassignsWithTheChosenVisibilityAndAFailureIsShown() {
        failing = setOf("unassign")
        val robin = Membership(id = 13, user = User().apply { id = 3; name = "Robin Crew" })
        dispatch(AssignmentMachine.Actions.SetAssignmentContext(13 to listOf(robin)), AssignmentMachine.Actions.SelectNoOne,
            AssignmentMachine.Actions.SelectVisibility(AssignmentMachine.Visibility.PUBLIC))

        awaitCall("unassign[PUBLIC]")
        assertEquals(ErrorDetails(Message("failed")), await { it.base.singleEvent is ErrorDetails }.base.singleEvent)
        assertFalse(calls.any { it.startsWith("assign[") })
    }
}
