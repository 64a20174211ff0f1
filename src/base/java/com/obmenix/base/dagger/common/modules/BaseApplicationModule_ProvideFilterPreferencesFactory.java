/*
 * Supplies the issue_filter SharedPreferences to Dagger. provideInstance resolves a Context, and
 * the proxy passes it to provideFilterPreferences and rejects null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideFilterPreferencesFactory implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  /**
   * Supplies the Context that the module uses to open the preference file; in the module shown,
   * that binding returns the Application.
   */
  private final Provider<Context> contextProvider;

  public BaseApplicationModule_ProvideFilterPreferencesFactory(BaseApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(BaseApplicationModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call before the module runs, so a failing Context provider
    // stops the call before any file is opened.
    return proxyProvideFilterPreferences(module, contextProvider.get());
  }

  public static BaseApplicationModule_ProvideFilterPreferencesFactory create(BaseApplicationModule module, Provider<Context> contextProvider) {
    return new BaseApplicationModule_ProvideFilterPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideFilterPreferences(BaseApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFilterPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
