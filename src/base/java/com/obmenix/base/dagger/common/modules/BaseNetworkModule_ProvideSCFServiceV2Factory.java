/*
 * Supplies an SCFServiceV2 by passing a Retrofit from its provider to
 * BaseNetworkModule.provideSCFServiceV2. Both get() and the static provideInstance reach the
 * module through proxyProvideSCFServiceV2.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideSCFServiceV2Factory implements Factory<SCFServiceV2> {
  private final BaseNetworkModule module;

  /**
   * This provider is asked only inside provideInstance, so creating the factory builds no
   * Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFServiceV2Factory(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV2 get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFServiceV2 provideInstance(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSCFServiceV2(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFServiceV2Factory create(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFServiceV2Factory(module, retrofitProvider);
  }

  public static SCFServiceV2 proxyProvideSCFServiceV2(BaseNetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying the message below, so this
    // path never hands out a null SCFServiceV2.
    return Preconditions.checkNotNull(instance.provideSCFServiceV2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
