/*
 * Assembles the OkHttpClient from a Cache, two Interceptor bindings and an HttpLoggingInterceptor.
 * get() passes the four stored providers to provideInstance. provideInstance resolves them in
 * parameter order, cache first and logging last, then calls the proxy. The proxy hands them to
 * provideOkHttpClient and rejects a null client.
 */
package com.obmenix.base.dagger.common.modules;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * This field and deviceParamsInterceptorProvider have the same type, Provider<Interceptor>, so
   * only constructor position tells them apart. Swapping the two arguments in create would still
   * compile and feed each interceptor into the other's parameter.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> deviceParamsInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public BaseNetworkModule_ProvideOkHttpClientFactory(BaseNetworkModule module, Provider<Cache> cacheProvider, Provider<Interceptor> authInterceptorProvider, Provider<Interceptor> deviceParamsInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.deviceParamsInterceptorProvider = deviceParamsInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, authInterceptorProvider, deviceParamsInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module, Provider<Cache> cacheProvider, Provider<Interceptor> authInterceptorProvider, Provider<Interceptor> deviceParamsInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // All four providers are resolved on every call before the module runs, so building one client
    // can also create a cache, both interceptors and a logger. Nothing here is cached.
    return proxyProvideOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get(), deviceParamsInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static BaseNetworkModule_ProvideOkHttpClientFactory create(BaseNetworkModule module, Provider<Cache> cacheProvider, Provider<Interceptor> authInterceptorProvider, Provider<Interceptor> deviceParamsInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new BaseNetworkModule_ProvideOkHttpClientFactory(module, cacheProvider, authInterceptorProvider, deviceParamsInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(BaseNetworkModule instance, Cache cache, Interceptor authInterceptor, Interceptor deviceParamsInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, authInterceptor, deviceParamsInterceptor, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
