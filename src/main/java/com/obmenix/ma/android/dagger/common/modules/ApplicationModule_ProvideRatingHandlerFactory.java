/*
 * Creates a RatingHandler from SharedPreferences through ApplicationModule.provideRatingHandler.
 * The SharedPreferences come from whatever the component binds to that type. The same module also
 * has sharedRatingsPreferences and sharedMobileConfigOptionsPreferences, both returning
 * SharedPreferences, so the wiring outside this class decides which one arrives here.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.ma.android.rating.RatingHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRatingHandlerFactory implements Factory<RatingHandler> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideRatingHandlerFactory(ApplicationModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatingHandler get() {
    return provideInstance(module, preferencesProvider);
  }

  public static RatingHandler provideInstance(ApplicationModule module, Provider<SharedPreferences> preferencesProvider) {
    // The preferences are resolved on each get(), so the module is called again every time a
    // RatingHandler is requested.
    return proxyProvideRatingHandler(module, preferencesProvider.get());
  }

  public static ApplicationModule_ProvideRatingHandlerFactory create(ApplicationModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvideRatingHandlerFactory(module, preferencesProvider);
  }

  public static RatingHandler proxyProvideRatingHandler(ApplicationModule instance, SharedPreferences preferences) {
    // A null RatingHandler from the module ends in a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideRatingHandler(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
