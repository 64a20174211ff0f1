/*
 * Keeps the comment list and the comment awaiting a flag inside the issue detail state, and runs
 * the flagging flow. The reducer replaces the list on refresh actions, remembers the comment when
 * its flag button is pressed, and forgets it when the dialog is dismissed or the flag succeeds or
 * fails. Effects answer a button press by opening the flag dialog, and answer CommentFlagged by
 * sending the remembered comment to the repository. CommentFlagButtonPressed must therefore come
 * before CommentFlagged.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.actions.IssueDetail.RefreshComments
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import io.reactivex.Observable

class CommentListMachine(override val lens: Lens<IssueDetailState, CommentListState>,
                         private val issueDetailRepository: IssueDetailRepository,
                         private val authManagerHelper: AuthManagerHelper) :
        LensMachine<IssueDetailState, CommentListMachine.CommentListState, PresenterAction>(lens) {

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction>> =
            listOf(commentFlagged, commentFlagButtonPressed)

    override fun focusReduce(state: CommentListState, action: PresenterAction): CommentListState =
            when (action) {
                is RefreshComments -> state.copy(commentList = action.comments)
                is RefreshIssueDetail -> state.copy(commentList = action.issue.comments.plus(action.issue.internalComments))
                is Actions.CommentFlagButtonPressed -> state.copy(flaggedComment = action.comment)
                is Actions.CommentFlagDialogDismissed, ShowFlagFailure, ShowFlagSuccess -> state.copy(flaggedComment = null)
                else -> state
            }

    /**
     * The pressed comment is stored by focusReduce, so this effect only needs to ask the UI for
     * the dialog.
     */
    val commentFlagButtonPressed = CoreMachine.busyWrap<CommentListState, Actions.CommentFlagButtonPressed>(Actions.CommentFlagButtonPressed::class.java) { _, _ ->
        Actions.ShowFlagCommentDialog.toObservable()
    }

    val commentFlagged = CoreMachine.busyWrap<CommentListState, Actions.CommentFlagged>(Actions.CommentFlagged::class.java) { action, state ->
        val flaggedComment = state().flaggedComment
        // The comment is read from state when the dialog is submitted. If nothing was pressed, or
        // a dismiss, success or failure has already cleared it, no request is made.
        if (flaggedComment != null) {
            // Flagging needs a signed-in user
            authManagerHelper.forceAuthentication(issueDetailRepository
                    .flagComment(action.message, flaggedComment)
                    .flatMapObservable {
                        when (it) {
                            is Either.Value ->
                                Observable.just<PresenterAction>(ShowFlagSuccess, RefreshComments(it.value))
                            is Either.Error ->
                                ErrorDetails(it.error).toObservable()
                        }
                    }
                    .cast(PresenterAction::class.java)) ?: Observable.empty()
        } else Observable.empty()

    }


    interface Actions {

        data class CommentFlagged(val message: String) : InteractorAction()

        object ShowFlagCommentDialog : UIAction()

        data class CommentFlagButtonPressed(val comment: CommentV2) : InteractorAction()

        object CommentFlagDialogDismissed : PresenterAction()
    }

    data class CommentListState(val commentList: List<CommentV2> = emptyList(), val flaggedComment: CommentV2? = null) {
        /**
         * Returns a new list ordered by ascending id. The stored list keeps its arrival order.
         */
        fun getSortedCommentList() = commentList.sortedBy { it.id }
    }

}
