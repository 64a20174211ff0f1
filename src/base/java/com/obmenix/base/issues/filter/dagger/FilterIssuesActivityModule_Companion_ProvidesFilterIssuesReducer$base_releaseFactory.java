/*
 * Produces the ReduxMachine for FilterIssuesState and PresenterAction by calling
 * providesFilterIssuesReducer$base_release on the FilterIssuesActivityModule.Companion object it
 * is given. get() goes through provideInstance, which resolves the SearchFilterRepository provider
 * and passes the value to the proxy method. That method calls the companion and turns a null
 * result into a NullPointerException. The constructor and create() only store their arguments, so
 * nothing is resolved until get().
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory implements Factory<ReduxMachine<FilterIssuesState, PresenterAction>> {
  /**
   * The companion object is the receiver of the reducer method, so it is kept as a plain reference
   * instead of a Provider.
   */
  private final FilterIssuesActivityModule.Companion module;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory(
      FilterIssuesActivityModule.Companion module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.module = module;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ReduxMachine<FilterIssuesState, PresenterAction> get() {
    return provideInstance(module, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> provideInstance(
      FilterIssuesActivityModule.Companion module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // The repository is fetched anew on each call and a new machine is requested each time;
    // nothing here caches the result.
    return proxyProvidesFilterIssuesReducer$base_release(module, searchFilterRepositoryProvider.get());
  }

  public static FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory create(
      FilterIssuesActivityModule.Companion module,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReducer$base_releaseFactory(module, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FilterIssuesState, PresenterAction> proxyProvidesFilterIssuesReducer$base_release(
      FilterIssuesActivityModule.Companion instance,
      SearchFilterRepository searchFilterRepository) {
    return Preconditions.checkNotNull(instance.providesFilterIssuesReducer$base_release(searchFilterRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
