/*
 * Creates the HttpLoggingInterceptor from BuildInfo. provideInstance resolves buildInfoProvider,
 * and the proxy passes the result to provideLoggingInterceptor. It throws NullPointerException if
 * the module returns null.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final BaseNetworkModule module;

  /**
   * BuildInfo is the only input, so any difference between the interceptors produced comes from
   * how the module uses it.
   */
  private final Provider<BuildInfo> buildInfoProvider;

  public BaseNetworkModule_ProvideLoggingInterceptorFactory(BaseNetworkModule module, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each get() makes a new BuildInfo lookup and a new module call; the factory stores no
    // interceptor.
    return provideInstance(module, buildInfoProvider);
  }

  public static HttpLoggingInterceptor provideInstance(BaseNetworkModule module, Provider<BuildInfo> buildInfoProvider) {
    return proxyProvideLoggingInterceptor(module, buildInfoProvider.get());
  }

  public static BaseNetworkModule_ProvideLoggingInterceptorFactory create(BaseNetworkModule module, Provider<BuildInfo> buildInfoProvider) {
    return new BaseNetworkModule_ProvideLoggingInterceptorFactory(module, buildInfoProvider);
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(BaseNetworkModule instance, BuildInfo buildInfo) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
