/*
 * Answers an about-button tap by emitting LaunchAboutActivity, ignoring both the action and the
 * state; IssueInformationMachine registers it through busyWrap.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.LaunchAboutActivity
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

object AboutButtonClickedHandler : IssueDetailActionHandler<AboutButtonClicked> {
    override operator fun invoke (action: AboutButtonClicked, state: () -> IssueInformationState) = LaunchAboutActivity.toObservable()
}
