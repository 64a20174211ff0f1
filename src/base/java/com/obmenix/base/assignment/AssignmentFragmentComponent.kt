/*
 * Fragment-scoped Dagger subcomponent whose only job is injecting an AssignmentFragment.
 */
package com.obmenix.base.assignment

import com.obmenix.base.dagger.common.scopes.PerFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent
interface AssignmentFragmentComponent {

    fun inject(assignmentFragment: AssignmentFragment)
}
