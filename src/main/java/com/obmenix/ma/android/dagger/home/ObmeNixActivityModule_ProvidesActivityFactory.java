/*
 * Supplies the Activity binding by asking ObmeNixActivityModule.providesActivity, with no other
 * dependencies. get(), provideInstance and proxyProvidesActivity pass the stored module down the
 * chain, and the last step throws NullPointerException if the module returns null.
 */
package com.obmenix.ma.android.dagger.home;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesActivityFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesActivity(module);
  }

  public static ObmeNixActivityModule_ProvidesActivityFactory create(ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesActivityFactory(module);
  }

  public static Activity proxyProvidesActivity(ObmeNixActivityModule instance) {
    // Nothing is cached here: each get() calls the module again, so any reuse of one Activity
    // object depends on the module.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
