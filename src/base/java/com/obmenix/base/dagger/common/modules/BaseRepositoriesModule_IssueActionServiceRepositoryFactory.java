/*
 * Supplies the IssueActionService binding. It resolves an SCFServiceV2, an ApiV2 and a Gson and
 * passes all three to BaseRepositoriesModule.issueActionServiceRepository. get() and the static
 * provideInstance take the same route, ending in proxyIssueActionServiceRepository, which rejects
 * a null result. No instance is kept here, so each get() calls the module again with freshly
 * resolved inputs.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_IssueActionServiceRepositoryFactory implements Factory<IssueActionService> {
  private final BaseRepositoriesModule module;

  /**
   * Supplies the SCFServiceV2 that is passed as the module's first argument.
   */
  private final Provider<SCFServiceV2> scfServiceProvider;

  private final Provider<ApiV2> apiV2Provider;

  /**
   * The Gson passed as the third module argument, resolved again on every get().
   */
  private final Provider<Gson> gsonProvider;

  public BaseRepositoriesModule_IssueActionServiceRepositoryFactory(BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceProvider, Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
    this.apiV2Provider = apiV2Provider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IssueActionService get() {
    return provideInstance(module, scfServiceProvider, apiV2Provider, gsonProvider);
  }

  public static IssueActionService provideInstance(BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceProvider, Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider) {
    // The providers are asked in the order SCFServiceV2, ApiV2, Gson. If one of them throws, the
    // later ones are never asked and the module is not reached.
    return proxyIssueActionServiceRepository(module, scfServiceProvider.get(), apiV2Provider.get(), gsonProvider.get());
  }

  public static BaseRepositoriesModule_IssueActionServiceRepositoryFactory create(BaseRepositoriesModule module, Provider<SCFServiceV2> scfServiceProvider, Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider) {
    return new BaseRepositoriesModule_IssueActionServiceRepositoryFactory(module, scfServiceProvider, apiV2Provider, gsonProvider);
  }

  public static IssueActionService proxyIssueActionServiceRepository(BaseRepositoriesModule instance, SCFServiceV2 scfService, ApiV2 apiV2, Gson gson) {
    return Preconditions.checkNotNull(instance.issueActionServiceRepository(scfService, apiV2, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
