/*
 * Builds a ScopedStorageProvider from a Context and an AppBuild through
 * ApplicationModule.provideScopedStorageProvider. Both providers are stored at construction and
 * resolved on each get(), Context first and then AppBuild. create builds the factory,
 * provideInstance resolves the providers, and the proxy method calls the module with ready values
 * and checks for null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScopedStorageProviderFactory implements Factory<ScopedStorageProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite the field name, this provider yields an AppBuild, the type that
   * ApplicationModule.provideAppBuild makes from BuildInfo, Context and SharedPreferences.
   */
  private final Provider<AppBuild> buildInfoProvider;

  public ApplicationModule_ProvideScopedStorageProviderFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<AppBuild> buildInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ScopedStorageProvider get() {
    return provideInstance(module, contextProvider, buildInfoProvider);
  }

  public static ScopedStorageProvider provideInstance(ApplicationModule module, Provider<Context> contextProvider, Provider<AppBuild> buildInfoProvider) {
    // The Context is resolved before the AppBuild; if the Context provider throws, the AppBuild is
    // never requested.
    return proxyProvideScopedStorageProvider(module, contextProvider.get(), buildInfoProvider.get());
  }

  public static ApplicationModule_ProvideScopedStorageProviderFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<AppBuild> buildInfoProvider) {
    return new ApplicationModule_ProvideScopedStorageProviderFactory(module, contextProvider, buildInfoProvider);
  }

  public static ScopedStorageProvider proxyProvideScopedStorageProvider(ApplicationModule instance, Context context, AppBuild buildInfo) {
    // A null ScopedStorageProvider from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideScopedStorageProvider(context, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
