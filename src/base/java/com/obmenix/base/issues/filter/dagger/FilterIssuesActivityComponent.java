/*
 * Declares the per-activity subcomponent that uses FilterIssuesActivityModule and injects its
 * bindings into a FilterIssuesActivity.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.issues.filter.FilterIssuesActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = FilterIssuesActivityModule.class)
public interface FilterIssuesActivityComponent {
    void inject(FilterIssuesActivity filterIssuesActivity);
}
