package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UserProfileRepository through provideUserProfileRepository.
 */
public final class BaseRepositoriesModule_ProvideUserProfileRepositoryFactory
    implements Factory<UserProfileRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<ApiV2> apiv2Provider;

  /**
   * Resolved and passed on even though the module only hands apiV2 to the repository.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  public BaseRepositoriesModule_ProvideUserProfileRepositoryFactory(
      BaseRepositoriesModule module,
      Provider<ApiV2> apiv2Provider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.apiv2Provider = apiv2Provider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Each call resolves both providers again, including AuthManagerHelper.
   */
  @Override
  public UserProfileRepository get() {
    return provideInstance(module, apiv2Provider, authManagerProvider);
  }

  public static UserProfileRepository provideInstance(
      BaseRepositoriesModule module,
      Provider<ApiV2> apiv2Provider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return proxyProvideUserProfileRepository(
        module, apiv2Provider.get(), authManagerProvider.get());
  }

  public static BaseRepositoriesModule_ProvideUserProfileRepositoryFactory create(
      BaseRepositoriesModule module,
      Provider<ApiV2> apiv2Provider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new BaseRepositoriesModule_ProvideUserProfileRepositoryFactory(
        module, apiv2Provider, authManagerProvider);
  }

  /**
   * A null from the module method ends in a NullPointerException here, so injection sites never
   * see null.
   */
  public static UserProfileRepository proxyProvideUserProfileRepository(
      BaseRepositoriesModule instance, ApiV2 apiV2, AuthManagerHelper authManager) {
    return Preconditions.checkNotNull(
        instance.provideUserProfileRepository(apiV2, authManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
