/*
 * Creates the OkHttp Cache from the Application. provideInstance resolves applicationProvider, and
 * the proxy hands the Application to provideOkHttpCache and rejects a null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final BaseNetworkModule module;

  /**
   * The Application is the module's only input for the cache, so BaseNetworkModule decides from
   * that object where the cache lives.
   */
  private final Provider<Application> applicationProvider;

  public BaseNetworkModule_ProvideOkHttpCacheFactory(BaseNetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Every get() asks the module for a Cache again; the factory keeps no cache object of its own.
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(BaseNetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvideOkHttpCache(module, applicationProvider.get());
  }

  public static BaseNetworkModule_ProvideOkHttpCacheFactory create(BaseNetworkModule module, Provider<Application> applicationProvider) {
    return new BaseNetworkModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvideOkHttpCache(BaseNetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideOkHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
