/*
 * Carries a stored IssueFilter that the reducer turns into a new FilterState.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.IssueFilter
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateFilterState(val issueFilter: IssueFilter) : PresenterAction()
