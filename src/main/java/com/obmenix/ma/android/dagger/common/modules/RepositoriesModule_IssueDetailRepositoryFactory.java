/*
 * Produces IssueDetailRepository instances on demand by calling
 * RepositoriesModule.issueDetailRepository with values pulled from four dependency providers.
 * get() delegates to the static provideInstance, which resolves each Provider in argument order
 * and hands the results to proxyIssueDetailRepository. No instance is cached here, so every get()
 * asks the module for a new object, and any reuse across calls has to come from whatever wraps
 * this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_IssueDetailRepositoryFactory implements Factory<IssueDetailRepository> {
  /**
   * A module instance is needed because issueDetailRepository is an instance method.
   */
  private final RepositoriesModule module;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<ApiV2> apiV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IssueActionService> issueActionServiceRepositoryProvider;

  public RepositoriesModule_IssueDetailRepositoryFactory(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceRepositoryProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
    this.issueActionServiceRepositoryProvider = issueActionServiceRepositoryProvider;
  }

  @Override
  public IssueDetailRepository get() {
    return provideInstance(module, scfProvider, apiV2Provider, gsonProvider,
        issueActionServiceRepositoryProvider);
  }

  public static IssueDetailRepository provideInstance(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceRepositoryProvider) {
    // Each provider's get() runs here, so every dependency is resolved again on each call before
    // the module method is invoked.
    return proxyIssueDetailRepository(module, scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceRepositoryProvider.get());
  }

  public static RepositoriesModule_IssueDetailRepositoryFactory create(RepositoriesModule module,
      Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
      Provider<Gson> gsonProvider,
      Provider<IssueActionService> issueActionServiceRepositoryProvider) {
    return new RepositoriesModule_IssueDetailRepositoryFactory(module, scfProvider, apiV2Provider, gsonProvider, issueActionServiceRepositoryProvider);
  }

  public static IssueDetailRepository proxyIssueDetailRepository(RepositoriesModule instance,
      SCFServiceV2 restClient, ApiV2 api, Gson gson,
      IssueActionService issueActionServiceRepository) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.issueDetailRepository(restClient, api, gson, issueActionServiceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
