/*
 * Supplies UserIssuesRepository from a Context, an SCFServiceV2 and a Retrofit via
 * RepositoriesModule.providesUserIssuesRepository. get() passes its stored module and providers to
 * provideInstance, which resolves each provider once per call and hands the values to
 * proxyProvidesUserIssuesRepository. That last step is where the module method runs and where a
 * null result becomes a NullPointerException.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.ma.android.data.UserIssuesRepository;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvidesUserIssuesRepositoryFactory implements Factory<UserIssuesRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SCFServiceV2> scfServiceProvider;

  /**
   * Retrofit is requested alongside SCFServiceV2, so the module receives both the service and the
   * Retrofit instance rather than only one of them.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RepositoriesModule_ProvidesUserIssuesRepositoryFactory(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserIssuesRepository get() {
    return provideInstance(module, contextProvider, scfServiceProvider, retrofitProvider);
  }

  public static UserIssuesRepository provideInstance(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesUserIssuesRepository(module, contextProvider.get(), scfServiceProvider.get(), retrofitProvider.get());
  }

  public static RepositoriesModule_ProvidesUserIssuesRepositoryFactory create(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<Retrofit> retrofitProvider) {
    return new RepositoriesModule_ProvidesUserIssuesRepositoryFactory(module, contextProvider, scfServiceProvider, retrofitProvider);
  }

  public static UserIssuesRepository proxyProvidesUserIssuesRepository(RepositoriesModule instance, Context context, SCFServiceV2 scfService, Retrofit retrofit) {
    // The three argument types all differ, so passing them in the wrong order would fail to
    // compile rather than silently mixing them up.
    return Preconditions.checkNotNull(instance.providesUserIssuesRepository(context, scfService, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
