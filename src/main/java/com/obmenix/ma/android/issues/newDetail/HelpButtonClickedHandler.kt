/*
 * Answers a help-button tap by emitting LaunchHelpActivity regardless of the action or state;
 * IssueInformationMachine registers it through busyWrap.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.LaunchHelpActivity
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

object HelpButtonClickedHandler : IssueDetailActionHandler<HelpButtonClicked> {
    override operator fun invoke (action: HelpButtonClicked, state: () -> IssueInformationState) = LaunchHelpActivity.toObservable()
}
