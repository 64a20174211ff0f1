/*
 * Supplies the filter screen's ReduxStore of FilterIssuesState and PresenterAction by handing a
 * ReduxMachine to the module's static store builder. No module instance is kept, since that call
 * needs none.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The store binding lives on the module's companion, so it is called statically.
 */
public final class FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory implements Factory<ReduxStore<FilterIssuesState, PresenterAction>> {
  /**
   * Yields the ReduxMachine that the builder turns into a store. The store itself is never
   * requested from a provider here.
   */
  private final Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider;

  public FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    this.filterIssuesReduxStoreProvider = filterIssuesReduxStoreProvider;
  }

  @Override
  public ReduxStore<FilterIssuesState, PresenterAction> get() {
    // The machine is fetched on each get(), and a null store from the builder becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(FilterIssuesActivityModule.providesFilterIssuesReduxStore$base_release(filterIssuesReduxStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory create(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    return new FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory(filterIssuesReduxStoreProvider);
  }
}
