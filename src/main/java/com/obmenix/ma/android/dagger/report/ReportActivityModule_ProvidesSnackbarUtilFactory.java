/*
 * Hands Dagger a SnackbarUtil by asking ReportActivityModule for one on each get(). Nothing is
 * cached in this class, so two get() calls mean two module calls. create() and the constructor do
 * the same thing.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SnackbarUtil built by the module from its activity.
 */
public final class ReportActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesSnackbarUtilFactory(ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(ReportActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static ReportActivityModule_ProvidesSnackbarUtilFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(ReportActivityModule instance) {
    // A null from providesSnackbarUtil fails here as a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
