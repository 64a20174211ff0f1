/*
 * Supplies DisplayService for the home-package activity graph by calling
 * ObmeNixActivityModule.providesDisplayService, which takes no arguments. get() forwards to
 * provideInstance and then to proxyProvidesDisplayService, where a null result is turned into a
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesDisplayServiceFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static ObmeNixActivityModule_ProvidesDisplayServiceFactory create(ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(ObmeNixActivityModule instance) {
    // IssueDetailActivityModule has a provider with the same shape. The two bindings come from
    // different modules and do not share instances through this factory.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
