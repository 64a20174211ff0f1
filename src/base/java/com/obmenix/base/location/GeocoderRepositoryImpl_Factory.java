/*
 * Supplies GeocoderRepositoryImpl instances from four providers (Context, PlacesClient,
 * RxLocation, PlaceProvider) kept in fields. get() delegates to provideInstance, which resolves
 * each provider and calls the constructor, so every get() returns a newly built repository.
 * create() only stores providers, and newGeocoderRepositoryImpl() constructs from values the
 * caller has already resolved.
 */
package com.obmenix.base.location;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.providers.PlaceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderRepositoryImpl_Factory implements Factory<GeocoderRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<PlaceProvider> placeProvider;

  public GeocoderRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider, Provider<RxLocation> rxLocationProvider,
      Provider<PlaceProvider> placeProvider) {
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public GeocoderRepositoryImpl get() {
    // Shares the construction path with the static provideInstance, so a change to the
    // constructor's parameters needs editing there and in newGeocoderRepositoryImpl.
    return provideInstance(contextProvider, placesClientProvider, rxLocationProvider, placeProvider);
  }

  public static GeocoderRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider, Provider<RxLocation> rxLocationProvider,
      Provider<PlaceProvider> placeProvider) {
    // Providers are resolved left to right in the order context, places client, RxLocation, place
    // provider, matching the constructor's parameter order; a provider that throws stops the later
    // ones from being asked.
    return new GeocoderRepositoryImpl(contextProvider.get(), placesClientProvider.get(), rxLocationProvider.get(), placeProvider.get());
  }

  public static GeocoderRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider, Provider<RxLocation> rxLocationProvider,
      Provider<PlaceProvider> placeProvider) {
    return new GeocoderRepositoryImpl_Factory(contextProvider, placesClientProvider, rxLocationProvider, placeProvider);
  }

  public static GeocoderRepositoryImpl newGeocoderRepositoryImpl(Context context,
      PlacesClient placesClient, RxLocation rxLocation, PlaceProvider placeProvider) {
    return new GeocoderRepositoryImpl(context, placesClient, rxLocation, placeProvider);
  }
}
