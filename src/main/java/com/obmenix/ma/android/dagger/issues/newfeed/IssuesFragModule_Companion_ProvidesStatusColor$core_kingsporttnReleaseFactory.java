/*
 * Supplies a StatusColor built from the Application and a StatusMap, both drawn from providers.
 * get() forwards to provideInstance, which resolves the Application and then the StatusMap, and
 * passes both to the proxy that calls the companion's color method and rejects null. The StatusMap
 * input has the type the status-map factories produce, so asking for a color also asks
 * statusMapProvider for a map.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory implements Factory<StatusColor> {
  private final IssuesFragModule.Companion module;

  private final Provider<Application> applicationProvider;

  /**
   * Read on every get(); whatever this provider returns is passed unchanged to the module method.
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(IssuesFragModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return proxyProvidesStatusColor$core_kingsporttnRelease(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory create(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new IssuesFragModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_kingsporttnRelease(
      IssuesFragModule.Companion instance, Application application, StatusMap statusMap) {
    // checkNotNull throws a NullPointerException with this message if the companion's color method
    // returns null.
    return Preconditions.checkNotNull(instance.providesStatusColor$core_kingsporttnRelease(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
