/*
 * Exposes a Redux-style issue detail store to the UI. Each LiveData field is a lens onto one slice
 * of IssueDetailState, and one-shot UI actions travel separately through uiEvents. Construction
 * dispatches ObserveUser straight away. Each published state goes to the base class first, and its
 * single event is then checked against the previous one.
 */
package com.obmenix.ma.android.issues.newDetail

import androidx.lifecycle.LiveData

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentViewModel
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class IssueDetailViewModel
@Inject constructor(store: ReduxStore<IssueDetailState, PresenterAction>) : ReduxViewModel<IssueDetailState, PresenterAction>(store), AssignmentViewModel {
    val uiEvents = SingleLiveEvent<UIAction>()

    override val assignmentState: LiveData<AssignmentMachine.AssignmentState> = liveDataLens(IssueDetailState.assignmentLens)

    val issueInformationStateLiveData: LiveData<IssueInformationMachine.IssueInformationState> = liveDataLens(IssueDetailState.issueInformationLens)
    val commentListState: LiveData<CommentListMachine.CommentListState> = liveDataLens(IssueDetailState.commentListLens)
    val commentFormState: LiveData<CommentFormMachine.CommentFormState> = liveDataLens(IssueDetailState.commentFormLens)
    val authState: LiveData<AuthMachine.AuthState> = liveDataLens(IssueDetailState.authMachineLens)
    val busyStateLiveData: LiveData<Int> = liveDataLens(IssueDetailState.busyLens)
    val imageStateLiveData: LiveData<ImageMachine.ImageState> = liveDataLens(IssueDetailState.imageStateLens)

    init {
        dispatch(ObserveUser())
    }
    override fun publish(state: IssueDetailState) {
        // Read before super.publish so the check compares against the event last handed to
        // observers.
        val evt = uiEvents.value
        super.publish(state)

        // only emit the single event when it is a different instance
        if (state.base.singleEvent !== evt) {
            // This is a reference check, so a state that carries the same event object again emits
            // nothing, while a new but equal event is still emitted.
            uiEvents.value = state.base.singleEvent
        }
    }
}
