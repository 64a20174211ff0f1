/*
 * Fragment-scoped Dagger subcomponent that injects both the issue-detail map fragment and the
 * issue-detail fragment from its graph.
 */
package com.obmenix.ma.android.dagger.issues.newDetail

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag

import dagger.Subcomponent

@PerFragment
@Subcomponent
interface IssueDetailFragComponent {

    fun inject(frag: IssueDetailsMapFrag)

    fun inject(frag: IssueDetailFrag)



}
