/*
 * Answers a request to refresh the issue detail by emitting the assignment machine's
 * refresh-assignees action as a one-item stream; it ignores both the request's contents and the
 * current state.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

object RefreshIssueDetailHandler : (
    RefreshIssueDetail,
    () -> IssueDetailState
) -> Observable<PresenterAction> {
    override fun invoke(action: RefreshIssueDetail, getState: () -> IssueDetailState): Observable<PresenterAction> {
        return AssignmentMachine.Actions.RefreshAssignees.toObservable()
    }

}
