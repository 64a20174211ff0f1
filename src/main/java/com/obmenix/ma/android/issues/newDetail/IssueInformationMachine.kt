/*
 * Holds the issue detail screen's information slice and the effects that answer its actions. Each
 * effect watches one action type, calls IssueDetailRepository, the auth helper or the attachment
 * repository, and emits presenter actions; responses that carry an issue come back as
 * RefreshIssueDetail or ErrorDetails through issueAction. focusReduce folds those actions into
 * IssueInformationState, which the secondary constructor builds from an Issue, while
 * reduceIssueInformationState carries some view values over. The small handler objects and mappers
 * in this package supply per-action logic and reach the repository through the machine's internal
 * issueDetailRepository and foldResponse.
 */
package com.obmenix.ma.android.issues.newDetail

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.api.objects.Question
import com.obmenix.base.api.objects.RemoteIntegration
import com.obmenix.base.api.objects.TransitionOptions
import com.obmenix.base.data.DateTriple
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.date
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.DueAtChanged
import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.GovShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.GovShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.MapRequested
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowIssue
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.data.report.AttachmentRepository

import io.reactivex.Observable
import io.reactivex.Single

import org.threeten.bp.format.FormatStyle

/**
 * Converts a repository response into a single presenter action: a value becomes
 * RefreshIssueDetail, which focusReduce turns into fresh state, and an error becomes ErrorDetails
 * carrying its message. Any follow-up actions a caller concatenates start only after this single
 * has emitted and completed.
 */
fun Single<Either<Message, Issue>>.issueAction() : Observable<PresenterAction> {
    return map { when (it) {
        is Either.Value -> { RefreshIssueDetail(it.value) }
        is Either.Error -> { ErrorDetails(it.error) }
    } }.toObservable()
}

/**
 * The repository is internal so the handler classes of this package can call it through the
 * machine they receive.
 */
class IssueInformationMachine(
        override val lens: Lens<IssueDetailState, IssueInformationState>,
        internal val issueDetailRepository: IssueDetailRepository,
        private val attachmentRepository: AttachmentRepository,
        private val authManager: AuthManagerHelper
                             ): LensMachine<IssueDetailState, IssueInformationMachine.IssueInformationState, PresenterAction>(lens)
{
    /**
     * A signed-out user comes as an empty name. focusReduce then treats a blank name as logged
     * out, so isLoggedIn is true only for a non-blank name. A loaded issue is reloaded for the new
     * user.
     */
    val observeUser = CoreMachine.sideEffectForAction<IssueInformationState, ObserveUser>(ObserveUser::class.java) { _, state ->
        authManager.userObservable.flatMap { user ->
            ProvideUserName(user).toObservable().concatWith(IssueIdObserveMapper(state).apply(user))
        }
    }

    /**
     * Dispatches a request to clear all media attached on the issue detail screen.
     */
    private fun clearAttachments(): Observable<PresenterAction> {
        // Runs after every showIssue, and after showIssueWithId only when the action asks for it.
        return attachmentRepository.dispatch(ClearAllMedia(false, "issue_detail"))

    }

    /**
     * Loads the issue with the action's id and refresh flag. When clearAttachments is set,
     * clearing media follows the load's result; otherwise a Nop takes its place, so the stream
     * ends with exactly one extra action either way.
     */
    val showIssueWithId: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, ShowIssueWithId>(ShowIssueWithId::class.java)
            { action, _ ->
                val extraAction = if(action.clearAttachments) clearAttachments() else Nop().toObservable()
                issueDetailRepository.loadIssue(action.issueId, action.refresh).issueAction()
                        .concatWith(extraAction)
            }

    /**
     * Sends the picked DateTriple to the repository; the response goes through issueAction, so a
     * success rebuilds the whole state, dueAt and dueAtText included.
     */
    val updateDueAt: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, DueAtChanged>(DueAtChanged::class.java)
            { action, _ ->
                issueDetailRepository.dueAt(action.dateTriple).issueAction()
            }

    /**
     * Hands an already loaded issue to the repository and, after its result, always clears
     * attachments, unlike showIssueWithId where this is optional.
     */
    val showIssue: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, ShowIssue>(ShowIssue::class.java)
            { action, _ ->
                issueDetailRepository.setIssue(action.issue).issueAction()
                        .concatWith(clearAttachments())
            }

    /**
     * Opens the map of the current issue and then closes the comment form. The form state change
     * only follows once the map launch has been emitted and the single has completed.
     */
    val initIssueMap: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, MapRequested>(MapRequested::class.java)
            { _, _ ->
                issueDetailRepository.getIssue()
                        .map(IssueMapResultMapper)
                        .toObservable()
                        .concatWith(ChangeCommentFormState(false).toObservable())
            }

    /**
     * The vote-or-revoke choice reads hasVotedBefore, the field the vote button shows. The chosen
     * request is wrapped in forceAuthentication, so it goes through the auth helper first.
     */
    val voteOrRevoke: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, VoteOrRevoke>(VoteOrRevoke::class.java)
            { _, state ->
                (if (state().hasVotedBefore) issueDetailRepository.revoke().issueAction() else issueDetailRepository.vote().issueAction())
                        .run { authManager.forceAuthentication(this) }
            }

    /**
     * Delegates to FlagIssueItemSelectedHandler, which fetches the current issue and asks for
     * ShowFlagIssueDialog with its id; forceAuthentication wraps the whole stream, as for voting
     * and flagging.
     */
    private val flagIssueItemSelected: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, FlagIssueItemSelected>(FlagIssueItemSelected::class.java)
            { action, state ->
                authManager.forceAuthentication(FlagIssueItemSelectedHandler(this@IssueInformationMachine)(action, state))
            }

    /**
     * Maps the flag response into one action: an error becomes ShowFlagFailure and a value
     * becomes ShowFlagSuccess. The whole request is wrapped in forceAuthentication.
     */
    val issueFlagged: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, IssueFlagged>(IssueFlagged::class.java)
            { action, _ ->
                val flagObservable = issueDetailRepository.flagIssue(action.message)
                        .map(IssueFlagResultMapper)
                        .toObservable()
                authManager.forceAuthentication(flagObservable)
            }

    /**
     * Delegates to ShareSheetHandler; unlike the vote and flag effects, this one is not passed
     * through forceAuthentication.
     */
    val showShareSheet: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, ShowShareSheet>(ShowShareSheet::class.java)
            { action, state ->
                ShareSheetHandler(this@IssueInformationMachine)(action, state)
            }

    /**
     * Help and about taps emit a fixed launch action from their handler objects; these two effect
     * properties are private but still listed in focusEffects.
     */
    private val helpButtonClicked: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, HelpButtonClicked>(HelpButtonClicked::class.java)
            { action, state ->
                HelpButtonClickedHandler(action, state)
            }

    private val aboutButtonClicked: (Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap<IssueInformationState, AboutButtonClicked>(AboutButtonClicked::class.java)
            { action, state ->
                AboutButtonClickedHandler(action, state)
            }

    /**
     * Opens the viewer on the tapped photo. focusReduce also stores an issue photo's index in
     * photoViewerIndex.
     */
    val photoViewClicked = CoreMachine.sideEffectForAction(PhotoViewClicked::class.java, PhotoViewClickedHandler)

    /**
     * Every effect property declared above appears here exactly once, twelve in all, private ones
     * included.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction>> =
            listOf(
                    showIssueWithId,
                    showIssue,
                    voteOrRevoke,
                    flagIssueItemSelected,
                    issueFlagged,
                    showShareSheet,
                    initIssueMap,
                    photoViewClicked,
                    observeUser,
                    aboutButtonClicked,
                    helpButtonClicked,
                    updateDueAt
                  )

    /**
     * Only these actions change state; any other returns the same instance. PhotoViewClicked with
     * index -1, a comment photo, keeps the old photoViewerIndex. MapReady bumps mapVersion by one
     * through refresh, e.g. 3 becomes 4. RefreshIssueDetail rebuilds everything from the issue but
     * keeps viewer index, map version and login flag; the two expanded flags are not kept, so a
     * refresh resets both to false.
     */
    override fun focusReduce(state: IssueInformationState, action: PresenterAction): IssueInformationState = with(state) { when(action)
    {
        is RefreshIssueDetail -> reduceIssueInformationState(action.issue, this)
        is PhotoViewClicked-> copy(photoViewerIndex = if (action.index == -1) photoViewerIndex else action.index)
        is MapReady -> copy(mapVersion = refresh)
        is ProvideUserName -> copy(isLoggedIn = action.username.isNotBlank())
        is CitizenShowMoreClicked -> copy(citizenViewExpanded = true)
        is CitizenShowLessClicked -> copy(citizenViewExpanded = false)
        is GovShowMoreClicked -> copy(govViewExpanded = true)
        is GovShowLessClicked -> copy(govViewExpanded = false)

        else -> this
    } }

    // Builds the state from the refreshed issue, keeping the view-only values of the previous state.
    private fun reduceIssueInformationState(issue: Issue, state: IssueInformationState): IssueInformationState =
            IssueInformationState(issue).copy(photoViewerIndex = state.photoViewerIndex, mapVersion = state.mapVersion, isLoggedIn = state.isLoggedIn)

    /**
     * Immutable view state for the screen; the defaults describe the state before any issue
     * arrives, with issueId -1 as the no-issue marker checked by isIssueAvailable and
     * IssueIdObserveMapper.
     */
    data class IssueInformationState(
            val reporter: User = User(),
            val assigneeName: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val issueId: Int = -1,
            val secondaryIssueId: StringRef? = null,
            val integrationSystem: String = "",
            val status: String = "",
            val summary: String = "",
            val address: String = "",
            val description: String = "",
            val commentCount: Int = 0,
            val rating: Int = 0,
            val userRelationships: Map<String, Boolean> = mapOf(),
            val transitionOptions: TransitionOptions = TransitionOptions(),
            val remoteIntegrations: List<RemoteIntegration> = listOf(),
            val questions: List<Question>? = listOf(),
            val imageUrl: String = "",
            val extraImageUrls: List<String> = listOf(),
            val hasVotedBefore: Boolean = false,
            val voteEnabled: Boolean = true,
            val commentEnabled: Boolean = true,
            val statusUpdateEnabled: Boolean = true,
            val crmUrl: String = "",
            val photoViewerIndex: Int = 0,
            val slaExpiredAt: String = "",
            val dueAt: DateTriple = DateTriple(),
            val isDueAtWritable: Boolean = false,
            val isAssigneeWritable: Boolean = false,
            val closedAt: String = "",
            val acknowledgedAt: String = "",
            val organizationName: String = "",
            val isOrgUser: Boolean = false,
            val latLng: LatLng = LatLng(0.0,0.0),
            val mapVersion: Int = 0,
            val isLoggedIn: Boolean = false,
            val citizenViewExpanded: Boolean = false,
            val govViewExpanded: Boolean = false,
            val issue: Issue = Issue())
    {
        // Derives every field from an issue. Dates use the SHORT style: created, closed and
        // acknowledged times as date and time, updated and SLA expiry as date only. Comment images
        // come from public then internal comments, skipping those without an image. Voting is
        // enabled if either a vote or a revoke URL is present, and due-at is writable only when a
        // service request exists and says so. commentCount, photoViewerIndex, mapVersion,
        // isLoggedIn and both expanded flags start at their zero or false values.
        constructor(issue: Issue): this(
                reporter = issue.reporter,
                assigneeName = issue.assignee?.name ?: "",
                created_at = issue.localCreatedAt().dateTime(FormatStyle.SHORT),
                updated_at = issue.localUpdatedAt().date(FormatStyle.SHORT),
                issueId = issue.id,
                secondaryIssueId = issue.integrationDescription?.integrationText,
                integrationSystem = issue.integrationDescription?.system ?: "",
                status = issue.status,
                summary = issue.summary,
                address = issue.address,
                description = issue.description,
                commentCount = 0,
                rating = issue.rating,
                userRelationships = issue.userRelationships,
                transitionOptions = issue.transitionOptions,
                remoteIntegrations = issue.remoteIntegrations,
                questions = issue.questions,
                imageUrl = issue.photoLargeUrl ?: "",
                extraImageUrls = issue.comments.plus(issue.internalComments)
                        .mapNotNull { it.imageFullUrl },
                hasVotedBefore = issue.isVotedBefore,
                voteEnabled = issue.voteUrl.isPresent || issue.revokeVoteUrl.isPresent,
                commentEnabled = issue.commentUrl.isNotEmpty(),
                statusUpdateEnabled = issue.transitions.isNotEmpty(),
                crmUrl = issue.crmIssueUrl ?: "",
                photoViewerIndex = 0,
                slaExpiredAt = issue.slaExpiresAt.date(FormatStyle.SHORT),

                dueAt = DateTriple(issue.dueAt),
                isDueAtWritable = issue.serviceRequest?.isDueAtWritable == true,
                isAssigneeWritable = issue.isAssigneeWritable,
                closedAt = issue.closedAt.dateTime(FormatStyle.SHORT),
                acknowledgedAt = issue.acknowledgedAt.dateTime(FormatStyle.SHORT),
                organizationName = issue.requestCategory?.organization ?: "",
                isOrgUser = issue.orgIssueConsumed,
                latLng = issue.latLng(),
                mapVersion = 0,
                isLoggedIn = false,
                citizenViewExpanded = false,
                govViewExpanded = false,
                issue = issue)


        // Next map version without changing this state: with mapVersion 2, refresh is 3.
        // focusReduce stores it on MapReady.
        val refresh: Int
            get() = mapVersion.inc()

        // Computed when the instance is built; copy builds a new instance, so it follows issueId,
        // and it is false for the default state.
        val isIssueAvailable = issueId != -1

        // Also fixed per instance, from dueAt at construction.
        val dueAtText = dueAt.toLocalString()

        // questions is nullable: null and an empty list both give false.
        fun hasQuestions(): Boolean = with(questions)
        {
            return !isNullOrEmpty()
        }

        // A whitespace-only URL counts as absent.
        fun hasCrmUrl() = crmUrl.isNotBlank()

        // Reads the voted entry of userRelationships, false if the key is missing; this is
        // separate from hasVotedBefore, which comes from issue.isVotedBefore and drives
        // voteOrRevoke.
        val isVotedBefore
            get() = userRelationships["voted"] ?: false

        // The main image comes first, then comment images; blank entries are removed, so positions
        // shift when there is no main photo: with imageUrl blank and two comment images, index 0
        // is the first comment image. PhotoViewClickedHandler indexes into this list.
        fun fullImageList(): List<String>
        {
            return listOf(imageUrl).plus(extraImageUrls).filter { it.isNotBlank() }
        }

        // One Attachment per URL, in fullImageList order.
        fun imageListAsAttachments(): List<Attachment>
        {
            return fullImageList().map { Attachment(it) }
        }
    }

    /**
     * Shared by the handler classes: an error becomes ErrorDetails with its message and a value
     * goes to valueMapper, e.g. FlagIssueItemSelectedHandler maps the issue to ShowFlagIssueDialog
     * with its id.
     */
    internal fun <T> foldResponse(response: Either<Message, T>, valueMapper: (T) -> PresenterAction): PresenterAction =
            when (response)
            {
                is Either.Error -> ErrorDetails(response.error)
                is Either.Value -> valueMapper(response.value)
            }
}
