/*
 * Fetches the repository's current issue and turns it into DisplayShareSheet, or ErrorDetails on
 * failure via foldResponse; the machine does not wrap it in forceAuthentication.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

class ShareSheetHandler(private val machine: IssueInformationMachine) : IssueDetailActionHandler<ShowShareSheet> {
    override fun invoke (action: ShowShareSheet, state: () -> IssueInformationState) = machine.issueDetailRepository.getIssue().map { machine.foldResponse(it, { DisplayShareSheet(it)  })  }.toObservable()
}
