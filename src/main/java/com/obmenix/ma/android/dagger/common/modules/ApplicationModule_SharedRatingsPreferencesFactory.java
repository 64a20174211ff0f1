/*
 * Returns the SharedPreferences from ApplicationModule.sharedRatingsPreferences with no inputs.
 * Because it shares its type with the mobile config preferences factory, a consumer such as the
 * RatingHandler factory gets this one only if the component wires it that way.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedRatingsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedRatingsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(ApplicationModule module) {
    return proxySharedRatingsPreferences(module);
  }

  public static ApplicationModule_SharedRatingsPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedRatingsPreferencesFactory(module);
  }

  public static SharedPreferences proxySharedRatingsPreferences(ApplicationModule instance) {
    // Null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.sharedRatingsPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
