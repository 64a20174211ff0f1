/*
 * Combines a Context and a LocationProviderAdapter into a PlaceProvider through
 * ApplicationModule.providePlaceProvider. Both providers are kept from construction and resolved
 * together on each get(). The Context comes first and the adapter second, because Java evaluates
 * call arguments left to right. create builds the factory, and provideInstance resolves the
 * providers. The proxy method takes already-resolved values and performs the null check.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaceProviderFactory implements Factory<PlaceProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the location adapter that the module uses to build the place provider; it is resolved
   * after the Context.
   */
  private final Provider<LocationProviderAdapter> locationProviderAdapterProvider;

  public ApplicationModule_ProvidePlaceProviderFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LocationProviderAdapter> locationProviderAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationProviderAdapterProvider = locationProviderAdapterProvider;
  }

  @Override
  public PlaceProvider get() {
    return provideInstance(module, contextProvider, locationProviderAdapterProvider);
  }

  public static PlaceProvider provideInstance(ApplicationModule module, Provider<Context> contextProvider, Provider<LocationProviderAdapter> locationProviderAdapterProvider) {
    // If resolving the Context throws, the adapter provider is never asked and the module is not
    // called.
    return proxyProvidePlaceProvider(module, contextProvider.get(), locationProviderAdapterProvider.get());
  }

  public static ApplicationModule_ProvidePlaceProviderFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<LocationProviderAdapter> locationProviderAdapterProvider) {
    return new ApplicationModule_ProvidePlaceProviderFactory(module, contextProvider, locationProviderAdapterProvider);
  }

  public static PlaceProvider proxyProvidePlaceProvider(ApplicationModule instance, Context context, LocationProviderAdapter locationProviderAdapter) {
    // Rejects a null PlaceProvider with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePlaceProvider(context, locationProviderAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
