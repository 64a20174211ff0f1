/*
 * Supplies ApplicationConfigRepository by calling
 * RepositoriesModule.provideApplicationConfigRepository with an SCFService, a Retrofit and an
 * Android Context, each taken from its own provider. get() forwards the stored module and
 * providers to provideInstance, which resolves all three dependencies and passes them to
 * proxyProvideApplicationConfigRepository for the module call and null check. This is the same
 * type that NetworkModule_ProvideOptionsProviderFactory asks its provider for.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideApplicationConfigRepositoryFactory implements Factory<ApplicationConfigRepository> {
  private final RepositoriesModule module;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideApplicationConfigRepositoryFactory(RepositoriesModule module, Provider<SCFService> scfServiceProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationConfigRepository get() {
    return provideInstance(module, scfServiceProvider, retrofitProvider, contextProvider);
  }

  public static ApplicationConfigRepository provideInstance(RepositoriesModule module, Provider<SCFService> scfServiceProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider) {
    // Arguments are resolved left to right: scfService, then retrofit, then context. If any
    // provider throws, the later ones are never called and the module method is not reached.
    return proxyProvideApplicationConfigRepository(module, scfServiceProvider.get(), retrofitProvider.get(), contextProvider.get());
  }

  public static RepositoriesModule_ProvideApplicationConfigRepositoryFactory create(RepositoriesModule module, Provider<SCFService> scfServiceProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideApplicationConfigRepositoryFactory(module, scfServiceProvider, retrofitProvider, contextProvider);
  }

  public static ApplicationConfigRepository proxyProvideApplicationConfigRepository(RepositoriesModule instance, SCFService scfService, Retrofit retrofit, Context context) {
    return Preconditions.checkNotNull(instance.provideApplicationConfigRepository(scfService, retrofit, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
