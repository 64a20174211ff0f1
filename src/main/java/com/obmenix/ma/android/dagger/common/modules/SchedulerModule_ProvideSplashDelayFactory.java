/*
 * Supplies the splash delay as a boxed Long from SchedulerModule.provideSplashDelay, with no
 * dependencies beyond the module.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class SchedulerModule_ProvideSplashDelayFactory implements Factory<Long> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideSplashDelayFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static Long provideInstance(SchedulerModule module) {
    return proxyProvideSplashDelay(module);
  }

  public static SchedulerModule_ProvideSplashDelayFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideSplashDelayFactory(module);
  }

  /**
   * Returns a primitive long, so there is no null check; provideInstance autoboxes the value into
   * the Long that get() returns.
   */
  public static long proxyProvideSplashDelay(SchedulerModule instance) {
    return instance.provideSplashDelay();
  }
}
