/*
 * Supplies OptionsProvider instances to Dagger by calling NetworkModule.provideOptionsProvider
 * with an ApplicationConfigRepository pulled from an injected Provider. get() delegates to the
 * static provideInstance, which resolves the repository and hands it to
 * proxyProvideOptionsProvider, where the module call happens and a null result is rejected. The
 * module and provider are fixed at construction and reused on every call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOptionsProviderFactory implements Factory<OptionsProvider> {
  private final NetworkModule module;

  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  public NetworkModule_ProvideOptionsProviderFactory(NetworkModule module, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    this.module = module;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
  }

  @Override
  public OptionsProvider get() {
    // Each call resolves the repository afresh, so whether the module sees a shared or a new
    // repository depends on the provider passed in; this factory caches nothing itself.
    return provideInstance(module, applicationConfigRepositoryProvider);
  }

  public static OptionsProvider provideInstance(NetworkModule module, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    return proxyProvideOptionsProvider(module, applicationConfigRepositoryProvider.get());
  }

  public static NetworkModule_ProvideOptionsProviderFactory create(NetworkModule module, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    return new NetworkModule_ProvideOptionsProviderFactory(module, applicationConfigRepositoryProvider);
  }

  public static OptionsProvider proxyProvideOptionsProvider(NetworkModule instance, ApplicationConfigRepository applicationConfigRepository) {
    return Preconditions.checkNotNull(instance.provideOptionsProvider(applicationConfigRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
