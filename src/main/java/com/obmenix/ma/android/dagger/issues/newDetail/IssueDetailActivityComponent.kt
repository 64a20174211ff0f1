/*
 * Declares a PerActivity subcomponent for IssueDetailActivity that injects the activity and
 * exposes factory methods for two child subcomponents.
 */
package com.obmenix.ma.android.dagger.issues.newDetail

import com.obmenix.base.assignment.AssignmentFragmentComponent
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [IssueDetailActivityModule::class])
interface IssueDetailActivityComponent {

    fun inject(activity: IssueDetailActivity)

    /**
     * The fragment components are children of this one, so the detail screen's fragments share
     * its store and status map.
     */
    fun issueDetailFragComponent(): IssueDetailFragComponent

    /**
     * AssignmentFragmentComponent comes from the base package, but it becomes a child here and so
     * can reach this component's bindings.
     */
    fun assignmentFragmentComponent(): AssignmentFragmentComponent
}
