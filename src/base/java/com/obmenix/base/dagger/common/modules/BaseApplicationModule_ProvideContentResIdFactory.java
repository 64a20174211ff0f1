/*
 * Exposes the module's content view id as an Integer binding, passing through provideInstance to
 * the proxy.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideContentResIdFactory implements Factory<Integer> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideContentResIdFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(BaseApplicationModule module) {
    return proxyProvideContentResId(module);
  }

  public static BaseApplicationModule_ProvideContentResIdFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideContentResIdFactory(module);
  }

  /**
   * Returns a primitive int, so no null check is made; provideInstance boxes it into the Integer
   * that get() returns.
   */
  public static int proxyProvideContentResId(BaseApplicationModule instance) {
    return instance.provideContentResId();
  }
}
