/*
 * Builds ReportStepperRepositoryImpl instances for Dagger from six providers, one per constructor
 * argument. The factory stores the providers and resolves none of them until get is called. Each
 * get call then asks every provider again and passes the results in constructor order to a new
 * repository. create wraps providers into a factory, and two static builders construct the
 * repository either from providers or from values already resolved.
 */
package com.obmenix.ma.android.data.report;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportStepperRepositoryImpl_Factory implements Factory<ReportStepperRepositoryImpl> {
  /**
   * Providers are kept unresolved, so scoping and lazy creation stay with whoever supplies them.
   */
  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final Provider<DraftDelegate> draftDelegateProvider;

  public ReportStepperRepositoryImpl_Factory(Provider<OptionsProvider> optionsProvider,
      Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider,
      Provider<PlaceProvider> placeProvider, Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<DraftDelegate> draftDelegateProvider) {
    this.optionsProvider = optionsProvider;
    this.gsonProvider = gsonProvider;
    this.scfProvider = scfProvider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.draftDelegateProvider = draftDelegateProvider;
  }

  /**
   * Delegates to provideInstance, so every call creates a new repository; whether repeated calls
   * share dependencies depends on each provider's own scoping.
   */
  @Override
  public ReportStepperRepositoryImpl get() {
    return provideInstance(optionsProvider, gsonProvider, scfProvider, placeProvider, geocoderRepositoryProvider, draftDelegateProvider);
  }

  public static ReportStepperRepositoryImpl provideInstance(
      Provider<OptionsProvider> optionsProvider, Provider<Gson> gsonProvider,
      Provider<SCFServiceV2> scfProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<DraftDelegate> draftDelegateProvider) {
    // Arguments must stay in the constructor's order: options, Gson, service, place, geocoder,
    // draft delegate. A provider that throws makes this call fail before any repository exists.
    return new ReportStepperRepositoryImpl(optionsProvider.get(), gsonProvider.get(), scfProvider.get(), placeProvider.get(), geocoderRepositoryProvider.get(), draftDelegateProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ReportStepperRepositoryImpl_Factory create(
      Provider<OptionsProvider> optionsProvider, Provider<Gson> gsonProvider,
      Provider<SCFServiceV2> scfProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<DraftDelegate> draftDelegateProvider) {
    return new ReportStepperRepositoryImpl_Factory(optionsProvider, gsonProvider, scfProvider, placeProvider, geocoderRepositoryProvider, draftDelegateProvider);
  }

  /**
   * Same construction as provideInstance, but with values already in hand, so no provider lookups
   * happen.
   */
  public static ReportStepperRepositoryImpl newReportStepperRepositoryImpl(
      OptionsProvider optionsProvider, Gson gson, SCFServiceV2 scf, PlaceProvider placeProvider,
      GeocoderRepository geocoderRepository, DraftDelegate draftDelegate) {
    return new ReportStepperRepositoryImpl(optionsProvider, gson, scf, placeProvider, geocoderRepository, draftDelegate);
  }
}
