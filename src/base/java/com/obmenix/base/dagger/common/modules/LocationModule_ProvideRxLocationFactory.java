/*
 * Supplies an RxLocation from LocationModule.provideRxLocation, fed with the graph's Context. The
 * module body calls the RxLocation constructor, so every get() here yields a new object, and
 * sharing depends on the Singleton scope applied around this factory. The proxy method null-checks
 * the result with the fixed message.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideRxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideRxLocationFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    return provideInstance(module, contextProvider);
  }

  public static RxLocation provideInstance(LocationModule module, Provider<Context> contextProvider) {
    // The Context is fetched first, so if that fails the module is never reached.
    return proxyProvideRxLocation(module, contextProvider.get());
  }

  public static LocationModule_ProvideRxLocationFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideRxLocationFactory(module, contextProvider);
  }

  public static RxLocation proxyProvideRxLocation(LocationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRxLocation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
