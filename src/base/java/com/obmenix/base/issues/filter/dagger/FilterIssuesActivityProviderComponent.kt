/*
 * Lets a parent component create the filter-issues component for one given activity.
 */
package com.obmenix.base.issues.filter.dagger

import com.obmenix.base.issues.filter.FilterIssuesActivity

interface FilterIssuesActivityProviderComponent {
    fun provideFilterIssuesActivityComponent(activity: FilterIssuesActivity): FilterIssuesActivityComponent
}
