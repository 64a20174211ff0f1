/*
 * Supplies OAuthService to Dagger by resolving a Retrofit instance and passing it to the module's
 * provideOAuthService, via get(), provideInstance and the proxy.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.OAuthService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideOAuthServiceFactory(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OAuthService provideInstance(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked again on every call before the module runs; if that lookup
    // fails, the module is never called.
    return proxyProvideOAuthService(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideOAuthServiceFactory create(BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideOAuthServiceFactory(module, retrofitProvider);
  }

  public static OAuthService proxyProvideOAuthService(BaseNetworkModule instance, Retrofit retrofit) {
    // The module's result must not be null; otherwise NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(instance.provideOAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
