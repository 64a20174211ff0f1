/*
 * Keeps the comment form of the issue detail screen in step with the issue and turns form actions
 * into submissions. focusReduce folds each PresenterAction into a CommentFormState reached through
 * the lens. The effects returned by focusEffects listen for specific actions and emit further
 * actions. A submit fetches the attachments cached under "issue_detail", then chooses an internal
 * comment, a status transition or a plain comment from the current state. On success it answers
 * with collapse, refresh and reset actions, and on failure with ErrorDetails. Those follow-up
 * actions come back through focusReduce, so the order in which they are emitted decides the final
 * form state.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.api.objects.TransitionOptions
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.toDelayedObservable
import com.obmenix.base.util.toLongDelayedObservable
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.CameraIconClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.ClearCommentFormFocus
import com.obmenix.ma.android.actions.IssueDetail.CommentSubmitFinished
import com.obmenix.ma.android.actions.IssueDetail.CommentSubmitStart
import com.obmenix.ma.android.actions.IssueDetail.CommentTextChange
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.ExpandCameraBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.ExpandStatusBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.FileRenderError
import com.obmenix.ma.android.actions.IssueDetail.HandleCommentFormCollapse
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.RefreshComments
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ResetCommentForm
import com.obmenix.ma.android.actions.IssueDetail.ScrollToCommentSection
import com.obmenix.ma.android.actions.IssueDetail.ShowCommentsAndCreate
import com.obmenix.ma.android.actions.IssueDetail.ShowCreatedComment
import com.obmenix.ma.android.actions.IssueDetail.StatusButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.data.report.AttachmentRepository

import io.reactivex.Observable

/**
 * All attachment calls in this class use the same cache key, "issue_detail", so fetch, ClearMedia
 * and ClearAllMedia act on one set of images.
 */
class CommentFormMachine(
        override val lens: Lens<IssueDetailState, CommentFormState>,
        private val attachmentRepository: AttachmentRepository,
        private val issueDetailRepository: IssueDetailRepository,
        private val authManager: AuthManagerHelper
) : LensMachine<IssueDetailState, CommentFormMachine.CommentFormState, PresenterAction>(lens) {

    /**
     * focusReduce produces new snapshots with copy, and the derived checks below read only this
     * instance's fields.
     */
    data class CommentFormState(
            val text: String = "",
            val transitionOptions: TransitionOptions = TransitionOptions(),
            val statusUpdateEnabled: Boolean = false,
            var statusList: List<String> = listOf(),
            var potentialStatusChange: String? = null,
            var commentType: Issue.CommentType = Issue.CommentType.UNDECIDED,
            val crmUrl: String = "",
            val orgIssueUrl: String = "",
            var isFormExpanded: Boolean = false,
            val imageState: ImageMachine.ImageState = ImageMachine.ImageState(),
            val internalCommentUrl: String = "",
            val publicCommentingEnabled: Boolean = true,
            val isCommentSubmitting: Boolean = false
    ) {
        /**
         * Worked number: a public comment with 4 attachments gives 4 < 5, which is true; switching
         * to an internal comment gives 4 < 1, which is false. The value is computed on first read
         * for this instance, and each copy gets its own.
         */
        val canAddImages : Boolean by lazy {
            imageState.attachments.size < getMaxAttachment()
        }

        /**
         * With 2 attachments on an internal comment the limit is 1, so 2 > 1 is true and
         * canAddImages is false at the same time; at exactly the limit both are false.
         */
        val hasTooManyImages : Boolean by lazy {
            imageState.attachments.size > getMaxAttachment()
        }

        /**
         * Builds the issue-derived part of the form, while text, the potential status and images
         * keep their defaults and are carried over by reduceCommentFormState. A null crmIssueUrl
         * becomes "", and public commenting is on only when commentUrl is non-empty.
         */
        constructor(issue: Issue) : this(
                transitionOptions = issue.transitionOptions,
                statusUpdateEnabled = false,
                statusList = issue.transitions,
                commentType = issue.defaultCommentType,
                crmUrl = issue.crmIssueUrl ?: "",
                orgIssueUrl = issue.orgIssueUrl,
                isFormExpanded = false,
                internalCommentUrl = issue.internalCommentsUrl,
                publicCommentingEnabled = (issue.commentUrl.length > 0),
                isCommentSubmitting = false)

        /**
         * Blank counts as no change, so the "" written by ResetCommentForm hides the status row
         * just as null does.
         */
        fun shouldDisplayStatusChange(): Boolean {
            return !potentialStatusChange.isNullOrBlank() && isFormExpanded && !isInternalComment()
        }

        /**
         * Derived from statusList, not from the statusUpdateEnabled field, which
         * reduceCommentFormState only carries over.
         */
        fun statusUpdateEnabled() = statusList.isNotEmpty()

        fun isInternalComment() = commentType == Issue.CommentType.INTERNAL

        /**
         * The max parameter applies only to non-internal comments; internal comments get
         * INTERNAL_COMMENT_MAX_ATTACHMENT whatever is passed.
         */
        private fun getMaxAttachment(max: Int = DEFAULT_MAX_ATTACHMENT): Int {
              return if (isInternalComment()) INTERNAL_COMMENT_MAX_ATTACHMENT else max
        }

        /**
         * The section shows if either kind of comment can be posted: public through a non-empty
         * commentUrl, or internal through a non-blank internalCommentUrl.
         */
        fun commentSectionEnabled() = publicCommentingEnabled || !internalCommentUrl.isBlank()

        fun shouldShowCommentTypeSpinner(): Boolean = canChooseCommentType() && isFormExpanded

        /**
         * A choice exists only when both kinds are available; otherwise the type stays as set from
         * the issue.
         */
        private fun canChooseCommentType(): Boolean {
            return publicCommentingEnabled && !internalCommentUrl.isBlank()
        }

        /**
         * && binds tighter than ||, so this reads (no text and no attachments) or uploading. Empty
         * text with one image is valid, but any comment counts as invalid while an upload runs.
         */
        fun isNotValidComment() = text.isEmpty() && imageState.attachments.isEmpty() || imageState.isUploading
    }

    /**
     * Actions not matched below leave the state as it was.
     */
    override fun focusReduce(state: CommentFormState, action: PresenterAction): CommentFormState {
        var newState = state;
        when (action) {
            is RefreshIssueDetail -> newState = reduceCommentFormState(action.issue, state)
            is ResetCommentForm -> newState = state.copy(text = "", potentialStatusChange= "")
            is QueueStatusChange -> newState = state.copy(potentialStatusChange = action.newStatus)
            is CommentTextChange -> newState = state.copy(text = action.text)
            is ChangeCommentFormState -> newState = state.copy(isFormExpanded = action.isFormExpanded)
            is CommentTypeSelected -> newState = state.copy(commentType = action.commentType)
            is CommentSubmitStart -> newState = state.copy(isCommentSubmitting = true)
            is CommentSubmitFinished -> newState = state.copy(isCommentSubmitting = false)
            is SubmitComment -> {
                // internal comments carry no status change
                if (state.isInternalComment()) {
                    // formResults also branches on INTERNAL before it looks at
                    // potentialStatusChange.
                    newState = state.copy(potentialStatusChange = "")
                }
            }
        }
        return newState
    }

    /**
     * Fields taken from the issue (transition options, status list, URLs) are replaced, while user
     * input, images and the expanded flag survive a refresh. The issue decides commentType through
     * newCommentType, starting from the previously selected type.
     */
    private fun reduceCommentFormState(issue: Issue, state: CommentFormState): CommentFormState {
        return CommentFormState(issue).copy(
                text = state.text,
                statusUpdateEnabled = state.statusUpdateEnabled,
                potentialStatusChange = state.potentialStatusChange,
                commentType = issue.newCommentType(state.commentType),
                isFormExpanded = state.isFormExpanded,
                imageState = state.imageState
        )
    }

    /**
     * Drops the attachment at action.index from the shared cache before showing the snackbar, and
     * concatArray keeps that order.
     */
    private val fileRenderError = CoreMachine.busyWrap<CommentFormState, FileRenderError>(FileRenderError::class.java) { action,_ ->
        Observable.concatArray(
                attachmentRepository.dispatch(ClearMedia(action.index, "issue_detail")),
                SnackBarEvent(messageId = R.string.unable_to_load_image).toObservable()
        )
    }
    /**
     * Only opens the camera bottom sheet; neither the action nor the state is read.
     */
    private val cameraIconClicked = CoreMachine.busyWrap<CommentFormState, CameraIconClicked>(CameraIconClicked::class.java) { _, _ ->
        ExpandCameraBottomSheet.toObservable()
    }

    private val statusButtonClicked = CoreMachine.busyWrap<CommentFormState, StatusButtonClicked>(StatusButtonClicked::class.java) { _, _ ->
        ExpandStatusBottomSheet.toObservable()
    }

    /**
     * state is a getter, so formResults reads the form as it is when the attachments arrive rather
     * than when SubmitComment was dispatched. The comment text comes from action.text, not from
     * state.text.
     */
    val submitComment = CoreMachine.sideEffectForAction<CommentFormState, SubmitComment>(SubmitComment::class.java) { action, state ->
        val formObservable = attachmentRepository.fetch("issue_detail")
                .flatMap({
                    // Attachments that are not valid stop the submit here: only the retry-images
                    // error is emitted and nothing is sent.
                    if (!it.isValid) {
                        ErrorDetails.retryImages().toObservable()
                    } else {
                        formResults(action, state, it)
                    }
                })

        // concatArray subscribes to one source at a time, so CommentSubmitStart is emitted first
        // and CommentSubmitFinished only after the authenticated submit completes.
        Observable.concatArray(
                CommentSubmitStart.toObservable(),
                authManager.forceAuthentication(formObservable),
                CommentSubmitFinished.toObservable()
        )
    }

    /**
     * Keyboard and focus are cleared before the form collapses, and the collapse itself is emitted
     * through toDelayedObservable.
     */
    val handleCommentFormCollapse = CoreMachine.sideEffectForAction<CommentFormState, HandleCommentFormCollapse>(HandleCommentFormCollapse::class.java) { _, _ ->
        Observable.concatArray(
                HideKeyboard().toObservable(),
                ClearCommentFormFocus.toObservable(),
                ChangeCommentFormState(false).toDelayedObservable()
        )
    }

    /**
     * Scrolling is emitted before expanding; the scroll uses the longer delay helper and the
     * expand follows it in sequence.
     */
    val showCommentsAndCreate = CoreMachine.sideEffectForAction<CommentFormState, ShowCommentsAndCreate>(ShowCommentsAndCreate::class.java) { _, _ ->
        Observable.concatArray(
            ScrollToCommentSection.toLongDelayedObservable(),
            ChangeCommentFormState(true).toDelayedObservable()
        )
    }

    /**
     * Only effects listed here run, and all six defined above are included.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> CommentFormState) -> Observable<out PresenterAction>> {
        return listOf(
                submitComment,
                handleCommentFormCollapse,
                fileRenderError,
                cameraIconClicked,
                statusButtonClicked,
                showCommentsAndCreate
                )
    }

    // a queued status change is submitted as a transition, otherwise as a plain comment
    internal fun formResults(action: SubmitComment, state: () -> CommentFormState, it: RefreshAttachments): Observable<PresenterAction> {
        // Internal comments ignore potentialStatusChange entirely and go to submitInternalComment.
        if (state().commentType == Issue.CommentType.INTERNAL) {
            return issueDetailRepository.submitInternalComment(it.attachments, action.text)
                    .flatMapObservable({
                        commentAction(it)
                    })
        } else {
            // Only the status codes closed, open and acknowledged (the issue's transition codes)
            // trigger a transition. Null, the empty string set by ResetCommentForm, and any other
            // status fall through to a plain comment.
            return when (state().potentialStatusChange) {
                // Example: after QueueStatusChange with IssueFilter.STATUS_CLOSED and a public
                // comment type, the text and attachments go to closeIssue and the returned issue
                // feeds transitionAction.
                IssueFilter.STATUS_CLOSED -> {
                    issueDetailRepository.closeIssue(it.attachments, action.text)
                            .flatMapObservable({
                                transitionAction(it)
                            })
                }
                IssueFilter.STATUS_OPEN -> {
                    issueDetailRepository.openIssue(it.attachments, action.text)
                            .flatMapObservable({
                                transitionAction(it)
                            })
                }
                IssueFilter.STATUS_ACK -> {
                    issueDetailRepository.acknowledgeIssue(it.attachments, action.text)
                            .flatMapObservable({
                                transitionAction(it)
                            })
                }
                else -> {
                    // Plain comments return a comment list, which commentAction hands to
                    // RefreshComments instead of refreshing the whole issue.
                    issueDetailRepository.submitComment(it.attachments, action.text)
                            .flatMapObservable({
                                commentAction(it)
                            })
                }
            }
        }
    }

    /**
     * On success the order matters: the form collapses, comments refresh, and then
     * ResetCommentForm clears the text and queued status. ShowCreatedComment is delayed and
     * attachments are cleared last. On error only ErrorDetails is emitted, so the typed text
     * stays.
     */
    private fun commentAction(it: Either<Message, List<CommentV2>>): Observable<PresenterAction> {
        return when (it) {
            is Either.Value -> {
                Observable.just<PresenterAction>(
                        HandleCommentFormCollapse,
                        RefreshComments(it.value),
                        ResetCommentForm
                ).concatWith(ShowCreatedComment.toDelayedObservable())
                        .concatWith(clearAttachments())
            }
            is Either.Error -> ErrorDetails(it.error).toObservable()
        }
    }

    private fun transitionAction(issueMessage: Either<Message, Issue>) : Observable<PresenterAction> {
        return when (issueMessage) {
            is Either.Error -> {
                val error = issueMessage.error
                Observable.just(ErrorDetails(error))
            }
            is Either.Value -> {
                val value = issueMessage.value
                // RefreshIssueDetail comes before ResetCommentForm. The refresh carries over the
                // old text and queued status, and the reset that follows clears them, so the form
                // ends empty with the new issue's status list.
                Observable.just<PresenterAction>(
                        HandleCommentFormCollapse,
                        RefreshIssueDetail(value),
                        ResetCommentForm)
                        .concatWith(ShowCreatedComment.toDelayedObservable())
                        .concatWith(clearAttachments())
            }
        }
    }

    /**
     * Dispatches ClearAllMedia for the same "issue_detail" key that submitComment fetched from.
     */
    private fun clearAttachments() = attachmentRepository.dispatch(ClearAllMedia(cacheKey = "issue_detail"))

    companion object {
        // Limits used by getMaxAttachment: 5 images for public comments, 1 for internal ones.
        const val DEFAULT_MAX_ATTACHMENT = 5;
        const val INTERNAL_COMMENT_MAX_ATTACHMENT = 1;
    }
}
