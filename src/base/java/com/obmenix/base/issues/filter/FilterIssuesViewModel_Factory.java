/*
 * Wraps a ReduxStore of FilterIssuesState and PresenterAction in a FilterIssuesViewModel. Only the
 * provider is kept at construction; the store is fetched when get() runs.
 */
package com.obmenix.base.issues.filter;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new FilterIssuesViewModel over the store the provider returns.
 */
public final class FilterIssuesViewModel_Factory implements Factory<FilterIssuesViewModel> {
  private final Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider;

  public FilterIssuesViewModel_Factory(
      Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FilterIssuesViewModel get() {
    // The store provider is queried once for each view model. Whether a store is reused is decided
    // by that provider's scoping.
    return new FilterIssuesViewModel(storeProvider.get());
  }

  public static FilterIssuesViewModel_Factory create(
      Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    return new FilterIssuesViewModel_Factory(storeProvider);
  }
}
