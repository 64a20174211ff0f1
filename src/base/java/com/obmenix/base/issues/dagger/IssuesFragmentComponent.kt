/*
 * Fragment-scoped subcomponent whose inject methods fill FeedFrag and IssuesMapFrag from
 * IssuesFragmentModule. PerFragment bindings are kept once per subcomponent instance.
 */
package com.obmenix.base.issues.dagger

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.issues.FeedFrag
import com.obmenix.base.issues.IssuesMapFrag

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [IssuesFragmentModule::class])
interface IssuesFragmentComponent {

    fun inject(feedFrag: FeedFrag)

    fun inject(issuesMapFrag: IssuesMapFrag)
}
