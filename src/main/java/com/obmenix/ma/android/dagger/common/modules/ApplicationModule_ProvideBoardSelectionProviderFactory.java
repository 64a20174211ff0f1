/*
 * Supplies a BoardSelectionProvider from ApplicationModule.provideBoardSelectionProvider, which
 * takes no arguments, so the factory keeps only the module. Each get() goes through
 * provideInstance to the proxy method and calls the module again. Whether the same instance comes
 * back each time is decided by the module and by any scoping around this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.providers.BoardSelectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBoardSelectionProviderFactory implements Factory<BoardSelectionProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBoardSelectionProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BoardSelectionProvider get() {
    return provideInstance(module);
  }

  public static BoardSelectionProvider provideInstance(ApplicationModule module) {
    return proxyProvideBoardSelectionProvider(module);
  }

  public static ApplicationModule_ProvideBoardSelectionProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBoardSelectionProviderFactory(module);
  }

  public static BoardSelectionProvider proxyProvideBoardSelectionProvider(ApplicationModule instance) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.provideBoardSelectionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
