/*
 * Dagger factory behind the PlacePickerService binding of ObmeNixActivityModule. get() forwards to
 * the static provideInstance, which pulls a GooglePlacePickerService from its Provider and hands
 * it to the module's providesPlacePicker through proxyProvidesPlacePicker. There a null result
 * throws. No instance is cached here, so each get() asks the GooglePlacePickerService provider
 * afresh.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.ma.android.placepicker.GooglePlacePickerService;
import com.obmenix.ma.android.placepicker.PlacePickerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObmeNixActivityModule_ProvidesPlacePickerFactory implements Factory<PlacePickerService> {
  private final ObmeNixActivityModule module;

  private final Provider<GooglePlacePickerService> googlePlacePickerProvider;

  public ObmeNixActivityModule_ProvidesPlacePickerFactory(ObmeNixActivityModule module, Provider<GooglePlacePickerService> googlePlacePickerProvider) {
    this.module = module;
    this.googlePlacePickerProvider = googlePlacePickerProvider;
  }

  @Override
  public PlacePickerService get() {
    return provideInstance(module, googlePlacePickerProvider);
  }

  public static PlacePickerService provideInstance(ObmeNixActivityModule module, Provider<GooglePlacePickerService> googlePlacePickerProvider) {
    // The provider is resolved on every call, so any scoping of GooglePlacePickerService is
    // decided by that provider, not here.
    return proxyProvidesPlacePicker(module, googlePlacePickerProvider.get());
  }

  public static ObmeNixActivityModule_ProvidesPlacePickerFactory create(ObmeNixActivityModule module, Provider<GooglePlacePickerService> googlePlacePickerProvider) {
    return new ObmeNixActivityModule_ProvidesPlacePickerFactory(module, googlePlacePickerProvider);
  }

  public static PlacePickerService proxyProvidesPlacePicker(ObmeNixActivityModule instance, GooglePlacePickerService googlePlacePickerService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providesPlacePicker(googlePlacePickerService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
