/*
 * Supplies the event Bus to Dagger by calling the module's provideEventBus through get(),
 * provideInstance and the proxy.
 */
package com.obmenix.base.dagger.common.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideEventBusFactory implements Factory<Bus> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideEventBusFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    // The module constructs a new Bus on every call, so each get() here returns a distinct Bus.
    // Only scoping around this factory, matching the module's @Singleton, makes it shared.
    return provideInstance(module);
  }

  public static Bus provideInstance(BaseApplicationModule module) {
    return proxyProvideEventBus(module);
  }

  public static BaseApplicationModule_ProvideEventBusFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideEventBusFactory(module);
  }

  public static Bus proxyProvideEventBus(BaseApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
