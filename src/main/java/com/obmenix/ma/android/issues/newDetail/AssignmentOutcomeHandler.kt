/*
 * Reacts to an assignment outcome by emitting two presenter actions in order: first a refresh of
 * the issue detail built from the outcome's issue, then error details carrying the outcome's
 * message; the state supplier is never called.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

object AssignmentOutcomeHandler : (
    AssignmentMachine.Actions.AssignmentOutcome,
    () -> IssueDetailState
) -> Observable<PresenterAction> {
    override fun invoke(
        action: AssignmentMachine.Actions.AssignmentOutcome,
        getState: () -> IssueDetailState
    ): Observable<PresenterAction> {
        return Observable.just(
            RefreshIssueDetail(issue = action.issue),
            ErrorDetails(action.message)
        )
    }
}
