/*
 * Supplies the application_preference SharedPreferences to Dagger. provideInstance first resolves
 * a Context from contextProvider. The proxy then passes it to provideApplicationPreferences and
 * rejects a null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideApplicationPreferencesFactory implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  public BaseApplicationModule_ProvideApplicationPreferencesFactory(BaseApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call fetches a Context and asks the module again. The factory keeps no
    // SharedPreferences, so any single-instance behaviour depends on what wraps it.
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(BaseApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideApplicationPreferences(module, contextProvider.get());
  }

  public static BaseApplicationModule_ProvideApplicationPreferencesFactory create(BaseApplicationModule module, Provider<Context> contextProvider) {
    return new BaseApplicationModule_ProvideApplicationPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideApplicationPreferences(BaseApplicationModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideApplicationPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
