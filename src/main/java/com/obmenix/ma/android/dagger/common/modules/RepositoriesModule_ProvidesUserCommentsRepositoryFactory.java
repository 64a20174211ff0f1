/*
 * Supplies UserCommentsRepository by resolving a Context, an SCFServiceV2 and a Retrofit and
 * passing them to RepositoriesModule.providesUserCommentsRepository. Its dependencies, order and
 * shape match the user-issues factory; only the module method called and the type returned differ.
 * get() delegates to provideInstance, which resolves all three providers on every call, and
 * proxyProvidesUserCommentsRepository enforces a non-null result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.ma.android.data.UserCommentsRepository;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvidesUserCommentsRepositoryFactory implements Factory<UserCommentsRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the V2 service type, which differs from the SCFService used by the application config
   * factory and the SCFServiceV3 used by the boards factory.
   */
  private final Provider<SCFServiceV2> scfServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvidesUserCommentsRepositoryFactory(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCommentsRepository get() {
    return provideInstance(module, contextProvider, scfServiceProvider, retrofitProvider);
  }

  public static UserCommentsRepository provideInstance(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<Retrofit> retrofitProvider) {
    // Context is resolved first, then the service, then Retrofit; if any one throws, the later
    // ones are not called.
    return proxyProvidesUserCommentsRepository(module, contextProvider.get(), scfServiceProvider.get(), retrofitProvider.get());
  }

  public static RepositoriesModule_ProvidesUserCommentsRepositoryFactory create(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvidesUserCommentsRepositoryFactory(module, contextProvider, scfServiceProvider, retrofitProvider);
  }

  public static UserCommentsRepository proxyProvidesUserCommentsRepository(RepositoriesModule instance, Context context, SCFServiceV2 scfService, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesUserCommentsRepository(context, scfService, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
