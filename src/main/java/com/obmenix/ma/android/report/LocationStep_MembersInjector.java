/*
 * Dagger member injector for LocationStep: create stores four providers, and injectMembers takes
 * one value from each and sets the matching field, in the order factory, map helper, place
 * provider, event tracker. The static inject methods each set a single field, so a caller can fill
 * one without the others.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.providers.PlaceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LocationStep's injected fields: the view model factory, map helper, place provider and
 * event tracker.
 */
public final class LocationStep_MembersInjector implements MembersInjector<LocationStep> {
  /**
   * Each provider is asked once per injectMembers call; this class keeps none of the values it
   * hands out.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<PlaceProvider> placeProviderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The constructor and create take the providers in the same order injectMembers uses them.
   */
  public LocationStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MapHelper> mapHelperProvider, Provider<PlaceProvider> placeProviderProvider, Provider<EventTracker> eventTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.placeProviderProvider = placeProviderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<LocationStep> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MapHelper> mapHelperProvider, Provider<PlaceProvider> placeProviderProvider, Provider<EventTracker> eventTrackerProvider) {
    return new LocationStep_MembersInjector(viewModelFactoryProvider, mapHelperProvider, placeProviderProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(LocationStep instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectPlaceProvider(instance, placeProviderProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the fields must be visible within this
   * package.
   */
  public static void injectViewModelFactory(LocationStep instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMapHelper(LocationStep instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectPlaceProvider(LocationStep instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectEventTracker(LocationStep instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
