/*
 * Supplies SnackbarUtil from the stored BootActivityModule through the chain get(),
 * provideInstance and proxyProvidesSnackbarUtil, which calls providesSnackbarUtil. A null return
 * is turned into a NullPointerException instead of being injected. The factory caches nothing;
 * whether callers share one SnackbarUtil depends on the module method and on any scoping wrapped
 * around this factory.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final BootActivityModule module;

  public BootActivityModule_ProvidesSnackbarUtilFactory(BootActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(BootActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static BootActivityModule_ProvidesSnackbarUtilFactory create(BootActivityModule module) {
    return new BootActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(BootActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
