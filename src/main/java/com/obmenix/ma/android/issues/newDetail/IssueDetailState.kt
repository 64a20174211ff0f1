/*
 * Holds the combined state of the issue detail screen and assembles the reducer that drives it.
 * Each sub-machine sees only its own slice through a Lens, which reads a sub-state out of
 * IssueDetailState and writes it back with copy, so the data class is never mutated in place. The
 * reducer chains the machines with compose, starting with CoreMachine on the base slice and ending
 * with the coordinator, which yields one ReduxMachine over IssueDetailState and PresenterAction.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository

/**
 * The defaults give an empty screen state. notifyOnUploadComplete and isSubmitInProgress sit at
 * the top level rather than in a sub-state, and uploadLens maps the first of them.
 */
data class IssueDetailState(val base: CoreMachine.CoreState = CoreMachine.CoreState(),
                            val notifyOnUploadComplete: Boolean = false,
                            val isSubmitInProgress: Boolean = false,
                            val issueInformationState: IssueInformationMachine.IssueInformationState = IssueInformationMachine.IssueInformationState(),
                            val commentListState: CommentListMachine.CommentListState = CommentListMachine.CommentListState(),
                            val commentFormState: CommentFormMachine.CommentFormState = CommentFormMachine.CommentFormState(),
                            val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
                            val assignmentState: AssignmentMachine.AssignmentState = AssignmentMachine.AssignmentState()) {

    companion object {
        /**
         * Reaches two levels in: the setter copies base with only busy changed, so the other
         * CoreState fields are kept.
         */
        val busyLens = Lens<IssueDetailState, Int>({ state: IssueDetailState -> state.base.busy })
            { state: IssueDetailState, busy -> state.copy(base = state.base.copy(busy = busy)) }
        val baseLens = Lens<IssueDetailState, CoreMachine.CoreState>(
            { state -> state.base },
            { state, value -> state.copy(base = value)},
        )
        /**
         * UploadState is not stored here. The getter builds it on each read from
         * notifyOnUploadComplete and base.singleEvent, and the setter splits it back, so an upload
         * write also rewrites the singleEvent in the shared base. For example, writing singleEvent
         * X changes base.singleEvent to X and leaves base.busy as it was.
         */
        val uploadLens = Lens<IssueDetailState, UploadMachine.UploadState>(
            { state -> UploadMachine.UploadState(notifyOnUploadComplete = state.notifyOnUploadComplete, singleEvent = state.base.singleEvent) },
        { state, value -> state.copy(notifyOnUploadComplete = value.notifyOnUploadComplete, base = state.base.copy(singleEvent = value.singleEvent)) }
        )

        val issueInformationLens = Lens<IssueDetailState, IssueInformationMachine.IssueInformationState>(
            { state -> state.issueInformationState },
            { state, value -> state.copy(issueInformationState = value) }
        )

        val commentListLens = Lens<IssueDetailState, CommentListMachine.CommentListState>(
                { state -> state.commentListState },
                { state, value -> state.copy(commentListState = value) }
        )

        val commentFormLens = Lens<IssueDetailState, CommentFormMachine.CommentFormState>(
                { state -> state.commentFormState },
                { state, value -> state.copy(commentFormState = value)}
        )

        val authMachineLens = Lens<IssueDetailState, AuthMachine.AuthState>(
            { state -> state.authState },
        { state, value -> state.copy(authState = value) }
        )

        /**
         * This lens and commentFormImageLens focus inside a sub-state rather than on
         * IssueDetailState, so they only reach the full state through the compose calls below.
         */
        val isLoggedInLens = Lens<AuthMachine.AuthState, Boolean>(
            { state -> state.isLoggedIn },
        { state, value -> state.copy(isLoggedIn = value)}
        )

        val commentFormImageLens = Lens<CommentFormMachine.CommentFormState, ImageMachine.ImageState>(
                { state -> state.imageState },
                { state, value -> state.copy(imageState = value)}
        )

        val assignmentLens = Lens<IssueDetailState, AssignmentMachine.AssignmentState>(
                { state -> state.assignmentState},
                { state, value -> state.copy(assignmentState = value) }
        )

        /**
         * Composed lenses go two levels deep: imageStateLens reads commentFormState.imageState and
         * writes by copying both levels, so ImageMachine edits the comment form's image without
         * handling the form itself.
         */
        val imageStateLens = commentFormLens.compose(commentFormImageLens)
        val authStatusLens = authMachineLens.compose(isLoggedInLens)

        /**
         * Builds a new machine chain on each call from the given repositories and services.
         * Several of these, such as attachmentRepository and authManager, are handed to more than
         * one machine.
         */
        fun reducer(
            issueDetailRepository: IssueDetailRepository,
            attachmentRepository: AttachmentRepository,
            scfService: SCFService,
            oAuthService: OAuthService,
            authManager: AuthManagerHelper
        ): ReduxMachine<IssueDetailState, PresenterAction> {
            // The compose order fixes the chain: CoreMachine on the base slice comes first, then
            // each feature machine with its lens, and the coordinator comes last.
            return CoreMachine(baseLens)
                .compose(IssueInformationMachine(issueInformationLens, issueDetailRepository, attachmentRepository, authManager))
                .compose(UploadMachine(uploadLens))
                .compose(ImageMachine(imageStateLens, attachmentRepository))
                .compose(AuthMachine(authMachineLens, scfService, oAuthService, authManager))
                .compose(CommentListMachine(commentListLens, issueDetailRepository, authManager))
                .compose(CommentFormMachine(commentFormLens, attachmentRepository, issueDetailRepository, authManager))
                .compose(AssignmentMachine(assignmentLens, issueDetailRepository))
                .compose(coordinatorMachine())
        }

        /**
         * Private, so the coordinator joins the chain only as the final link added by reducer.
         */
        private fun coordinatorMachine() : ReduxMachine<IssueDetailState, PresenterAction> {
            return IssueDetailCoordinatorMachine()
        }
    }
}
