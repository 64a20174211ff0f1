/*
 * Dagger factory for the EventTracker binding. get passes through provideInstance and
 * proxyProvideEventTracker to the module's method, calling it again on every get. A null result
 * throws a NullPointerException with the message shown. No caching to a single instance happens
 * here.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideEventTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EventTracker get() {
    return provideInstance(module);
  }

  public static EventTracker provideInstance(AnalyticsModule module) {
    return proxyProvideEventTracker(module);
  }

  public static AnalyticsModule_ProvideEventTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideEventTrackerFactory(module);
  }

  public static EventTracker proxyProvideEventTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
