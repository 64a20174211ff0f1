/*
 * Turns an assignment click into the assignment machine's launch action, emitted as a one-item
 * presenter action stream; neither the click's payload nor the current state is read.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

object AssignmentClickedHandler : (
    AssignmentClicked,
    () -> IssueDetailState
) -> Observable<PresenterAction> {
    override fun invoke(action: AssignmentClicked, getState: () -> IssueDetailState): Observable<PresenterAction> {
        return AssignmentMachine.Actions.LaunchAssignment.toObservable()
    }

}
