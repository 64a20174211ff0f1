package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.IssueActionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FeedRepository by calling BaseRepositoriesModule.feedRepository with four resolved
 * dependencies.
 */
public final class BaseRepositoriesModule_FeedRepositoryFactory implements Factory<FeedRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public BaseRepositoriesModule_FeedRepositoryFactory(
      BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceProvider = issueActionServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  /**
   * Each call resolves all four providers again, which may also build IssueActionService and
   * SearchFilterRepository if they are not yet cached.
   */
  @Override
  public FeedRepository get() {
    return provideInstance(
        module,
        scfProvider,
        gsonProvider,
        issueActionServiceProvider,
        searchFilterRepositoryProvider);
  }

  /**
   * The providers are resolved in argument order: service, Gson, action service, then filter repo.
   */
  public static FeedRepository provideInstance(
      BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return proxyFeedRepository(
        module,
        scfProvider.get(),
        gsonProvider.get(),
        issueActionServiceProvider.get(),
        searchFilterRepositoryProvider.get());
  }

  /**
   * Argument order must match the constructor, since the two IssueActionService and
   * SearchFilterRepository slots are typed but the rest follow position.
   */
  public static BaseRepositoriesModule_FeedRepositoryFactory create(
      BaseRepositoriesModule module,
      Provider<SCFServiceV2> scfProvider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new BaseRepositoriesModule_FeedRepositoryFactory(
        module,
        scfProvider,
        gsonProvider,
        issueActionServiceProvider,
        searchFilterRepositoryProvider);
  }

  /**
   * A null from feedRepository ends in a NullPointerException with the message below.
   */
  public static FeedRepository proxyFeedRepository(
      BaseRepositoriesModule instance,
      SCFServiceV2 scfService,
      Gson gson,
      IssueActionService issueActionService,
      SearchFilterRepository searchFilterRepository) {
    return Preconditions.checkNotNull(
        instance.feedRepository(scfService, gson, issueActionService, searchFilterRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
