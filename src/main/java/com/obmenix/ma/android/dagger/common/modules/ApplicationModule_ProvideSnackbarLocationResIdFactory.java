/*
 * Supplies an int resource id from ApplicationModule.provideSnackbarLocationResId, boxed into an
 * Integer because Factory needs an object type.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSnackbarLocationResIdFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSnackbarLocationResIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ApplicationModule module) {
    return proxyProvideSnackbarLocationResId(module);
  }

  public static ApplicationModule_ProvideSnackbarLocationResIdFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSnackbarLocationResIdFactory(module);
  }

  /**
   * There is no null check, because the module returns a primitive int that cannot be null;
   * provideInstance autoboxes it to Integer.
   */
  public static int proxyProvideSnackbarLocationResId(ApplicationModule instance) {
    return instance.provideSnackbarLocationResId();
  }
}
