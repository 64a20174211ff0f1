/*
 * Supplies a LocationProviderAdapter by calling LocationModule.provideLocationProviderAdapter with
 * the graph's Context. get() and the static provideInstance both end in
 * proxyProvideLocationProviderAdapter, where a null result becomes a NullPointerException. The
 * module calls the constructor, so each get() here yields a new adapter. A single shared adapter
 * relies on the component applying the module's Singleton scope.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import com.obmenix.base.location.LocationProviderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationProviderAdapterFactory implements Factory<LocationProviderAdapter> {
  private final LocationModule module;

  /**
   * Resolved on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationProviderAdapterFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProviderAdapter get() {
    return provideInstance(module, contextProvider);
  }

  public static LocationProviderAdapter provideInstance(LocationModule module, Provider<Context> contextProvider) {
    return proxyProvideLocationProviderAdapter(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationProviderAdapterFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationProviderAdapterFactory(module, contextProvider);
  }

  public static LocationProviderAdapter proxyProvideLocationProviderAdapter(LocationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocationProviderAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
