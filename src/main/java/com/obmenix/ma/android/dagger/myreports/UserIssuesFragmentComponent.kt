/*
 * Declares a fragment-scoped Dagger subgraph, built from UserIssuesFragmentModule and
 * FragmentModule, whose only entry point fills the injected fields of a UserIssuesFrag.
 */
package com.obmenix.ma.android.dagger.myreports

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.dagger.common.modules.FragmentModule
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [UserIssuesFragmentModule::class, FragmentModule::class])
interface UserIssuesFragmentComponent {

    fun inject(userIssuesFrag: UserIssuesFrag)
}
