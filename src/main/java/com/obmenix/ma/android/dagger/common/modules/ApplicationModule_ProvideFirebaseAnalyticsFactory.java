/*
 * Hands out the FirebaseAnalytics instance from ApplicationModule.provideFirebaseAnalytics. That
 * method needs no arguments, so get() only forwards to provideInstance and then to the
 * null-checking proxy. Each get() calls the module again, and any reuse of one analytics object is
 * up to the module or the surrounding scope.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module);
  }

  public static FirebaseAnalytics provideInstance(ApplicationModule module) {
    return proxyProvideFirebaseAnalytics(module);
  }

  public static ApplicationModule_ProvideFirebaseAnalyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(ApplicationModule instance) {
    // A null FirebaseAnalytics from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
