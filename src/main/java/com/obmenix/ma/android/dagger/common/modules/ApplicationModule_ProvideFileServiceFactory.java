/*
 * Produces a FileService by handing a Context to ApplicationModule.provideFileService. The factory
 * holds only the module and a Context provider, and it resolves the Context lazily on each get().
 * provideInstance does that resolution. The proxy method takes an already-resolved Context, calls
 * the module and checks the result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.net.retrofit.api.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileServiceFactory implements Factory<FileService> {
  private final ApplicationModule module;

  /**
   * Asked for a Context every time get() runs, never at construction, so the factory can be built
   * before a Context is available.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFileServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileService get() {
    return provideInstance(module, contextProvider);
  }

  public static FileService provideInstance(ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideFileService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFileServiceFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFileServiceFactory(module, contextProvider);
  }

  public static FileService proxyProvideFileService(ApplicationModule instance, Context context) {
    // The module must not return null; a null result ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideFileService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
