/*
 * Hands Dagger a DisplayService by asking ReportActivityModule for one on each get(). Nothing is
 * cached in this class, so two get() calls mean two module calls. create() and the constructor do
 * the same thing.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DisplayService built by the module from its activity.
 */
public final class ReportActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesDisplayServiceFactory(ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(ReportActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static ReportActivityModule_ProvidesDisplayServiceFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(ReportActivityModule instance) {
    // A null from providesDisplayService fails here as a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
