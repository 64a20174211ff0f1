/*
 * Produces the same FilterIssuesState reducer type as the companion-based factory but calls the
 * static FilterIssuesActivityModule.providesFilterIssuesReducer$base_release, so it needs no
 * module object. get() resolves the single SearchFilterRepository provider through
 * provideInstance, and the proxy method wraps the module call in a null check.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory implements Factory<ReduxMachine<FilterIssuesState, PresenterAction>> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ReduxMachine<FilterIssuesState, PresenterAction> get() {
    return provideInstance(searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> provideInstance(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // The provider is resolved on every call, so each get() asks the module method for a reducer
    // built with the repository the provider returns at that moment.
    return proxyProvidesFilterIssuesReducer$base_release(searchFilterRepositoryProvider.get());
  }

  public static FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory(searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> proxyProvidesFilterIssuesReducer$base_release(
      SearchFilterRepository searchFilterRepository) {
    // A null return becomes a NullPointerException with this message, so get() never yields null.
    return Preconditions.checkNotNull(FilterIssuesActivityModule.providesFilterIssuesReducer$base_release(searchFilterRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
