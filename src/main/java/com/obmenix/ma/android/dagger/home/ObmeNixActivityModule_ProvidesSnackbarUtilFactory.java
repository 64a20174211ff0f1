/*
 * Supplies SnackbarUtil by calling ObmeNixActivityModule.providesSnackbarUtil on every get(), with
 * null rejected by proxyProvidesSnackbarUtil.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  /**
   * The module passed to the constructor or to create is the only state. The factory stores no
   * SnackbarUtil, so any reuse is decided by the module or by whatever wraps this factory.
   */
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesSnackbarUtilFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static ObmeNixActivityModule_ProvidesSnackbarUtilFactory create(ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(ObmeNixActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
