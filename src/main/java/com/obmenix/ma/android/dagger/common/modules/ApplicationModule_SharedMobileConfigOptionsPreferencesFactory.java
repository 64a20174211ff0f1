/*
 * Returns the SharedPreferences from ApplicationModule.sharedMobileConfigOptionsPreferences, which
 * takes no inputs. It has the same type as the ratings preferences factory in this package.
 * Consumers are matched to one or the other by the component's wiring, not by the type.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedMobileConfigOptionsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedMobileConfigOptionsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(ApplicationModule module) {
    return proxySharedMobileConfigOptionsPreferences(module);
  }

  public static ApplicationModule_SharedMobileConfigOptionsPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedMobileConfigOptionsPreferencesFactory(module);
  }

  public static SharedPreferences proxySharedMobileConfigOptionsPreferences(ApplicationModule instance) {
    // A null SharedPreferences from the module turns into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.sharedMobileConfigOptionsPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
