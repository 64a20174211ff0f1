/*
 * Turns a flag-menu selection into a ShowFlagIssueDialog for the repository's current issue id, or
 * ErrorDetails when fetching that issue fails; the machine wraps it in forceAuthentication.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagIssueDialog
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

class FlagIssueItemSelectedHandler(private val machine: IssueInformationMachine) : IssueDetailActionHandler<FlagIssueItemSelected> {
    override fun invoke (action: FlagIssueItemSelected, state: () -> IssueInformationState) = machine.issueDetailRepository.getIssue().map { machine.foldResponse(it, { ShowFlagIssueDialog(it.id) } )  }.toObservable()
}
