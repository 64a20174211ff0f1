/*
 * Turns a device-parameter map into an OkHttp Interceptor. provideInstance fetches the map from
 * device_paramsProvider. The proxy passes it to provideDeviceParamsIntercepter and rejects a null
 * result.
 */
package com.obmenix.base.dagger.common.modules;

import java.util.Map;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideDeviceParamsIntercepterFactory implements Factory<Interceptor> {
  private final BaseNetworkModule module;

  /**
   * Any Map<String, String> binding can be wired here; the interceptor receives whatever map this
   * provider returns on each get().
   */
  private final Provider<Map<String, String>> device_paramsProvider;

  public BaseNetworkModule_ProvideDeviceParamsIntercepterFactory(BaseNetworkModule module, Provider<Map<String, String>> device_paramsProvider) {
    this.module = module;
    this.device_paramsProvider = device_paramsProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, device_paramsProvider);
  }

  public static Interceptor provideInstance(BaseNetworkModule module, Provider<Map<String, String>> device_paramsProvider) {
    // The map is resolved on every call, so if its provider is unscoped, each new Interceptor can
    // receive a freshly built map.
    return proxyProvideDeviceParamsIntercepter(module, device_paramsProvider.get());
  }

  public static BaseNetworkModule_ProvideDeviceParamsIntercepterFactory create(BaseNetworkModule module, Provider<Map<String, String>> device_paramsProvider) {
    return new BaseNetworkModule_ProvideDeviceParamsIntercepterFactory(module, device_paramsProvider);
  }

  public static Interceptor proxyProvideDeviceParamsIntercepter(BaseNetworkModule instance, Map<String, String> device_params) {
    return Preconditions.checkNotNull(instance.provideDeviceParamsIntercepter(device_params), "Cannot return null from a non-@Nullable @Provides method");
  }
}
