/*
 * Builds GeocoderRepository objects by fetching a Context, PlacesClient, RxLocation and
 * PlaceProvider from their providers and passing them to the static
 * RepositoriesModule.provideGeocoderRepository. Because that provider method is static, this
 * factory holds no module reference, and create needs only the four providers. Each get() resolves
 * all four providers and creates a new repository, with no caching of its own.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideGeocoderRepositoryFactory implements Factory<GeocoderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> clientProvider;

  private final Provider<RxLocation> locationProvider;

  private final Provider<PlaceProvider> placeProvider;

  public RepositoriesModule_ProvideGeocoderRepositoryFactory(Provider<Context> contextProvider,
      Provider<PlacesClient> clientProvider, Provider<RxLocation> locationProvider,
      Provider<PlaceProvider> placeProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.locationProvider = locationProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public GeocoderRepository get() {
    return provideInstance(contextProvider, clientProvider, locationProvider, placeProvider);
  }

  public static GeocoderRepository provideInstance(Provider<Context> contextProvider,
      Provider<PlacesClient> clientProvider, Provider<RxLocation> locationProvider,
      Provider<PlaceProvider> placeProvider) {
    // Java evaluates arguments left to right, so an exception from an earlier provider stops the
    // later providers from being asked.
    return proxyProvideGeocoderRepository(contextProvider.get(), clientProvider.get(), locationProvider.get(), placeProvider.get());
  }

  public static RepositoriesModule_ProvideGeocoderRepositoryFactory create(
      Provider<Context> contextProvider, Provider<PlacesClient> clientProvider,
      Provider<RxLocation> locationProvider, Provider<PlaceProvider> placeProvider) {
    // create only stores the providers, and none of them is resolved until get() is called.
    return new RepositoriesModule_ProvideGeocoderRepositoryFactory(contextProvider, clientProvider, locationProvider, placeProvider);
  }

  public static GeocoderRepository proxyProvideGeocoderRepository(Context cxt,
      PlacesClient client, RxLocation rxLocation, PlaceProvider placeProvider) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(RepositoriesModule.provideGeocoderRepository(cxt, client, rxLocation, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
