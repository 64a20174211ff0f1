/*
 * Supplies BoardsRepository by resolving an SCFServiceV3 and calling
 * RepositoriesModule.provideBoardsRepository with it. SCFServiceV3 is the same type that
 * NetworkModule_ProvideSCFServiceV3Factory produces from Retrofit, so that factory can stand
 * behind scfServiceProvider.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideBoardsRepositoryFactory implements Factory<BoardsRepository> {
  private final RepositoriesModule module;

  private final Provider<SCFServiceV3> scfServiceProvider;

  public RepositoriesModule_ProvideBoardsRepositoryFactory(RepositoriesModule module, Provider<SCFServiceV3> scfServiceProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
  }

  @Override
  public BoardsRepository get() {
    return provideInstance(module, scfServiceProvider);
  }

  public static BoardsRepository provideInstance(RepositoriesModule module, Provider<SCFServiceV3> scfServiceProvider) {
    // The service is fetched on each call; a failure in the service's provider propagates out of
    // get() before the module is asked.
    return proxyProvideBoardsRepository(module, scfServiceProvider.get());
  }

  public static RepositoriesModule_ProvideBoardsRepositoryFactory create(RepositoriesModule module, Provider<SCFServiceV3> scfServiceProvider) {
    return new RepositoriesModule_ProvideBoardsRepositoryFactory(module, scfServiceProvider);
  }

  public static BoardsRepository proxyProvideBoardsRepository(RepositoriesModule instance, SCFServiceV3 scfService) {
    return Preconditions.checkNotNull(instance.provideBoardsRepository(scfService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
