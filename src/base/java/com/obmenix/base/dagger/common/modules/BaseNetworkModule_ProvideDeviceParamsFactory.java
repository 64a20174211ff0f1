/*
 * Exposes the module's Map<String, String> of device parameters to Dagger; get() reaches
 * provideDeviceParams through provideInstance and the proxy.
 */
package com.obmenix.base.dagger.common.modules;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideDeviceParamsFactory implements Factory<Map<String, String>> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideDeviceParamsFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return provideInstance(module);
  }

  public static Map<String, String> provideInstance(BaseNetworkModule module) {
    // Takes no providers, so the map's contents come entirely from BaseNetworkModule.
    return proxyProvideDeviceParams(module);
  }

  public static BaseNetworkModule_ProvideDeviceParamsFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDeviceParamsFactory(module);
  }

  public static Map<String, String> proxyProvideDeviceParams(BaseNetworkModule instance) {
    // A null map throws NullPointerException here; an empty map passes.
    return Preconditions.checkNotNull(instance.provideDeviceParams(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
