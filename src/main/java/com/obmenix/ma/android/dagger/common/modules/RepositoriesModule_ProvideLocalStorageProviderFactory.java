/*
 * Supplies LocalStorageProvider by calling RepositoriesModule.provideLocalStorageProvider with a
 * Context obtained from the injected provider. get() goes through provideInstance, which resolves
 * the Context, and then proxyProvideLocalStorageProvider, which makes the module call and rejects
 * null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.providers.LocalStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideLocalStorageProviderFactory implements Factory<LocalStorageProvider> {
  private final RepositoriesModule module;

  /**
   * Resolved on each get(), so the Context handed to the module is whatever the provider returns
   * at that time; this factory does not hold onto one.
   */
  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideLocalStorageProviderFactory(RepositoriesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorageProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static LocalStorageProvider provideInstance(RepositoriesModule module, Provider<Context> contextProvider) {
    return proxyProvideLocalStorageProvider(module, contextProvider.get());
  }

  public static RepositoriesModule_ProvideLocalStorageProviderFactory create(RepositoriesModule module, Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideLocalStorageProviderFactory(module, contextProvider);
  }

  public static LocalStorageProvider proxyProvideLocalStorageProvider(RepositoriesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocalStorageProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
