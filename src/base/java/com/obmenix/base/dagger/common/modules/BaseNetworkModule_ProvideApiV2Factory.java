package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ApiV2 from the discovery repo, the v2 service and Gson through BaseNetworkModule.
 */
public final class BaseNetworkModule_ProvideApiV2Factory implements Factory<ApiV2> {
  /**
   * It holds no instance itself, so a scoped wrapper is what keeps a single ApiV2.
   */
  private final BaseNetworkModule module;

  private final Provider<ScfDiscoveryRepo> discoveryProvider;

  private final Provider<SCFServiceV2> serviceV2Provider;

  private final Provider<Gson> gsonProvider;

  public BaseNetworkModule_ProvideApiV2Factory(
      BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.discoveryProvider = discoveryProvider;
    this.serviceV2Provider = serviceV2Provider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call asks all three providers again and calls provideApiV2 again.
   */
  @Override
  public ApiV2 get() {
    return provideInstance(module, discoveryProvider, serviceV2Provider, gsonProvider);
  }

  public static ApiV2 provideInstance(
      BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<Gson> gsonProvider) {
    return proxyProvideApiV2(
        module, discoveryProvider.get(), serviceV2Provider.get(), gsonProvider.get());
  }

  public static BaseNetworkModule_ProvideApiV2Factory create(
      BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<Gson> gsonProvider) {
    return new BaseNetworkModule_ProvideApiV2Factory(
        module, discoveryProvider, serviceV2Provider, gsonProvider);
  }

  /**
   * A null from provideApiV2 ends in a NullPointerException here rather than an injected null.
   */
  public static ApiV2 proxyProvideApiV2(
      BaseNetworkModule instance,
      ScfDiscoveryRepo discoveryRepo,
      SCFServiceV2 scfServiceV2,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideApiV2(discoveryRepo, scfServiceV2, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
