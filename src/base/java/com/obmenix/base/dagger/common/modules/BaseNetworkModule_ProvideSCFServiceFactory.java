/*
 * Supplies an SCFService by taking a Retrofit from its provider and passing it to
 * BaseNetworkModule.provideSCFService. get() and the static provideInstance follow the same path
 * and end in proxyProvideSCFService. If the module returns null, that method throws a
 * NullPointerException with the given message. Nothing is cached, so each get() asks the Retrofit
 * provider and the module again.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideSCFServiceFactory implements Factory<SCFService> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFServiceFactory(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFService provideInstance(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched before the module method runs.
    return proxyProvideSCFService(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFServiceFactory create(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFServiceFactory(module, retrofitProvider);
  }

  public static SCFService proxyProvideSCFService(BaseNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSCFService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
