/*
 * Supplies the SCFServiceV3 binding by handing a Retrofit instance from the injected provider to
 * NetworkModule.provideSCFServiceV3. The factory keeps no instance of its own, so each get() asks
 * the module again with whatever Retrofit the provider returns at that moment.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSCFServiceV3Factory implements Factory<SCFServiceV3> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceV3Factory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV3 get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFServiceV3 provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSCFServiceV3(module, retrofitProvider.get());
  }

  /**
   * Builds the factory by storing the arguments without calling them, so no Retrofit is resolved
   * here.
   */
  public static NetworkModule_ProvideSCFServiceV3Factory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceV3Factory(module, retrofitProvider);
  }

  public static SCFServiceV3 proxyProvideSCFServiceV3(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSCFServiceV3(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
