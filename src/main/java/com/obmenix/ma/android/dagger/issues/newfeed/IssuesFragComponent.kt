/*
 * Declares a PerFragment subcomponent over IssuesFragModule that injects both IssuesFragment and
 * the base package's IssuesMapFrag.
 */
package com.obmenix.ma.android.dagger.issues.newfeed

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.issues.IssuesMapFrag
import com.obmenix.ma.android.issues.IssuesFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [IssuesFragModule::class])
interface IssuesFragComponent {

    fun inject(issuesFragment: IssuesFragment)

    fun inject(issuesMapFrag: IssuesMapFrag)
}
