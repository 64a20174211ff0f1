/*
 * Supplies FeedRepositoryImpl instances by pulling its four dependencies (SCFServiceV2, Gson,
 * IssueActionService, SearchFilterRepository) from providers held in fields. get() delegates to
 * the static provideInstance, which resolves each provider and calls the constructor, so every
 * get() call builds a new object. create() wraps a set of providers into a factory, and
 * newFeedRepositoryImpl() builds directly from values the caller has already resolved.
 */
package com.obmenix.base.issues;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.data.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public FeedRepositoryImpl_Factory(Provider<SCFServiceV2> scfProvider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.scfProvider = scfProvider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceProvider = issueActionServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Passes the stored providers through unchanged; no instance is cached here, so repeated calls
    // construct repeatedly.
    return provideInstance(scfProvider, gsonProvider, issueActionServiceProvider, searchFilterRepositoryProvider);
  }

  public static FeedRepositoryImpl provideInstance(Provider<SCFServiceV2> scfProvider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order scf, gson,
    // issue action service, search filter repository, and that order must match the constructor's
    // parameters.
    return new FeedRepositoryImpl(scfProvider.get(), gsonProvider.get(), issueActionServiceProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(Provider<SCFServiceV2> scfProvider,
      Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new FeedRepositoryImpl_Factory(scfProvider, gsonProvider, issueActionServiceProvider, searchFilterRepositoryProvider);
  }

  public static FeedRepositoryImpl newFeedRepositoryImpl(SCFServiceV2 scf, Gson gson,
      IssueActionService issueActionService, SearchFilterRepository searchFilterRepository) {
    return new FeedRepositoryImpl(scf, gson, issueActionService, searchFilterRepository);
  }
}
