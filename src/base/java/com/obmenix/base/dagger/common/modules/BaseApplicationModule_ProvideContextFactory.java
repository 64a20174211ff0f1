/*
 * Delivers the module's Context to Dagger through get(), provideInstance and the proxy, which
 * calls provideContext.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideContextFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(BaseApplicationModule module) {
    // No providers are needed, since the module already holds the object it returns.
    return proxyProvideContext(module);
  }

  public static BaseApplicationModule_ProvideContextFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(BaseApplicationModule instance) {
    // checkNotNull throws NullPointerException with this message if provideContext returns null,
    // so dependents never see a null Context.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
