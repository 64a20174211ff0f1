/*
 * Hands out DisplayService by calling providesDisplayService on the BootActivityModule given at
 * creation. get() passes that module to provideInstance, which goes straight to
 * proxyProvidesDisplayService, where a null return becomes a NullPointerException with a fixed
 * message. No instance is kept, so repeated get() calls reach the module method each time.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final BootActivityModule module;

  public BootActivityModule_ProvidesDisplayServiceFactory(BootActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(BootActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static BootActivityModule_ProvidesDisplayServiceFactory create(BootActivityModule module) {
    return new BootActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(BootActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
