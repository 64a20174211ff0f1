/*
 * Creates ReportStepperRepository instances by collecting seven dependencies from their providers
 * and calling the module's instance method provideReportStepperRepository. get() forwards the
 * stored providers to the static provideInstance, which resolves each one and passes the values to
 * proxyProvideReportStepperRepository, where a null result is rejected. The draft delegate and
 * geocoder dependencies are themselves products of RepositoriesModule bindings, so resolving them
 * may run those providers too. Nothing is stored between calls, so any single-instance guarantee
 * depends on the wrapper around this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideReportStepperRepositoryFactory implements Factory<ReportStepperRepository> {
  /**
   * Kept because this provider method is an instance method, unlike the static geocoder one.
   */
  private final RepositoriesModule module;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<ScopedStorageProvider> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SCFServiceV2> scfProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<DraftDelegateImpl> draftDelegateImplProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  public RepositoriesModule_ProvideReportStepperRepositoryFactory(RepositoriesModule module,
      Provider<OptionsProvider> optionsProvider, Provider<ScopedStorageProvider> storageProvider,
      Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<DraftDelegateImpl> draftDelegateImplProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.scfProvider = scfProvider;
    this.placeProvider = placeProvider;
    this.draftDelegateImplProvider = draftDelegateImplProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
  }

  @Override
  public ReportStepperRepository get() {
    return provideInstance(module, optionsProvider, storageProvider, gsonProvider, scfProvider, placeProvider, draftDelegateImplProvider, geocoderRepositoryProvider);
  }

  public static ReportStepperRepository provideInstance(RepositoriesModule module,
      Provider<OptionsProvider> optionsProvider, Provider<ScopedStorageProvider> storageProvider,
      Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<DraftDelegateImpl> draftDelegateImplProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    // All seven get() calls happen on every invocation, in the order of the method's parameters,
    // before the module method runs.
    return proxyProvideReportStepperRepository(module, optionsProvider.get(), storageProvider.get(), gsonProvider.get(), scfProvider.get(), placeProvider.get(), draftDelegateImplProvider.get(), geocoderRepositoryProvider.get());
  }

  public static RepositoriesModule_ProvideReportStepperRepositoryFactory create(
      RepositoriesModule module, Provider<OptionsProvider> optionsProvider,
      Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider,
      Provider<SCFServiceV2> scfProvider, Provider<PlaceProvider> placeProvider,
      Provider<DraftDelegateImpl> draftDelegateImplProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    // create does no work beyond the constructor, so the providers are not touched until get().
    return new RepositoriesModule_ProvideReportStepperRepositoryFactory(module, optionsProvider, storageProvider, gsonProvider, scfProvider, placeProvider, draftDelegateImplProvider, geocoderRepositoryProvider);
  }

  public static ReportStepperRepository proxyProvideReportStepperRepository(
      RepositoriesModule instance, OptionsProvider optionsProvider,
      ScopedStorageProvider storageProvider, Gson gson, SCFServiceV2 scfService,
      PlaceProvider placeProvider, DraftDelegateImpl draftDelegate,
      GeocoderRepository geocoderRepository) {
    // The arguments must follow the module method's signature, which takes storage before Gson.
    // The check throws a NullPointerException on a null result.
    return Preconditions.checkNotNull(instance.provideReportStepperRepository(optionsProvider, storageProvider, gson, scfService, placeProvider, draftDelegate, geocoderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
