/*
 * Hands the module's Application to Dagger: get() goes through provideInstance to the proxy, which
 * calls provideApplication and throws NullPointerException if it returns null.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideApplicationFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(BaseApplicationModule module) {
    // No providers are needed, since the module already holds the Application it returns.
    return proxyProvideApplication(module);
  }

  public static BaseApplicationModule_ProvideApplicationFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(BaseApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
