/*
 * Builds GooglePlacePickerService objects for Dagger. get pulls an Activity from the held provider
 * at call time and passes it to the service constructor, so each call returns a new service.
 * create wraps a provider in a factory, and newGooglePlacePickerService builds a service directly
 * from a given Activity.
 */
package com.obmenix.ma.android.placepicker;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlacePickerService_Factory implements Factory<GooglePlacePickerService> {
  private final Provider<Activity> activityProvider;

  public GooglePlacePickerService_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePlacePickerService get() {
    return provideInstance(activityProvider);
  }

  public static GooglePlacePickerService provideInstance(Provider<Activity> activityProvider) {
    // The Activity is fetched when the service is built, not when the factory is created.
    return new GooglePlacePickerService(activityProvider.get());
  }

  /** Creates a factory for {@link GooglePlacePickerService}. */
  public static GooglePlacePickerService_Factory create(Provider<Activity> activityProvider) {
    return new GooglePlacePickerService_Factory(activityProvider);
  }

  /** Proxies {@link GooglePlacePickerService#GooglePlacePickerService(Activity)}. */
  public static GooglePlacePickerService newGooglePlacePickerService(Activity activity) {
    return new GooglePlacePickerService(activity);
  }
}
