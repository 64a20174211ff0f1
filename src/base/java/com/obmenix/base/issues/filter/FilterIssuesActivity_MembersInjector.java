/*
 * Static setters that fill FilterIssuesActivity's event tracker and view model factory fields by
 * direct assignment, so those fields cannot be private. Nulls pass through unchecked.
 */
package com.obmenix.base.issues.filter;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;

/**
 * Each static injector writes one field of FilterIssuesActivity directly.
 */
public final class FilterIssuesActivity_MembersInjector {
  public static void injectEventTracker(FilterIssuesActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectViewModelFactory(FilterIssuesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
