/*
 * Supplies DraftDelegateImpl by passing a ScopedStorageProvider, a Gson and a PlaceProvider to the
 * static RepositoriesModule.provideDraftDelegate. Unlike its sibling factories it holds no module
 * instance: the constructor, create and provideInstance take only the three providers, and
 * proxyProvideDraftDelegate calls the module method through the class.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideDraftDelegateFactory implements Factory<DraftDelegateImpl> {
  /**
   * There is no module field because the provides method is static, so this factory can be built
   * without a RepositoriesModule.
   */
  private final Provider<ScopedStorageProvider> storageProviderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PlaceProvider> placeProviderProvider;

  public RepositoriesModule_ProvideDraftDelegateFactory(Provider<ScopedStorageProvider> storageProviderProvider, Provider<Gson> gsonProvider, Provider<PlaceProvider> placeProviderProvider) {
    this.storageProviderProvider = storageProviderProvider;
    this.gsonProvider = gsonProvider;
    this.placeProviderProvider = placeProviderProvider;
  }

  @Override
  public DraftDelegateImpl get() {
    return provideInstance(storageProviderProvider, gsonProvider, placeProviderProvider);
  }

  public static DraftDelegateImpl provideInstance(Provider<ScopedStorageProvider> storageProviderProvider, Provider<Gson> gsonProvider, Provider<PlaceProvider> placeProviderProvider) {
    return proxyProvideDraftDelegate(storageProviderProvider.get(), gsonProvider.get(), placeProviderProvider.get());
  }

  public static RepositoriesModule_ProvideDraftDelegateFactory create(Provider<ScopedStorageProvider> storageProviderProvider, Provider<Gson> gsonProvider, Provider<PlaceProvider> placeProviderProvider) {
    return new RepositoriesModule_ProvideDraftDelegateFactory(storageProviderProvider, gsonProvider, placeProviderProvider);
  }

  public static DraftDelegateImpl proxyProvideDraftDelegate(ScopedStorageProvider storageProvider, Gson gson, PlaceProvider placeProvider) {
    // Called on the class rather than on an instance; a null return still fails at once with
    // NullPointerException.
    return Preconditions.checkNotNull(RepositoriesModule.provideDraftDelegate(storageProvider, gson, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
