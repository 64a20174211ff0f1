/*
 * Supplies StatusColor by calling the static
 * ReportActivityModule.providesStatusColor$core_kingsporttnRelease with an Application and a
 * StatusMap. It mirrors the Companion-based StatusColor factory but holds no module instance,
 * because the target method is static. Each get() call resolves both providers and passes them to
 * the proxy, which rejects a null result.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory implements Factory<StatusColor> {
  private final Provider<Application> applicationProvider;

  /**
   * Queried on every get() call; the map the color receives is shared or fresh depending on how
   * the StatusMap binding is scoped.
   */
  private final Provider<StatusMap> statusMapProvider;

  public ReportActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    // The Application is fetched first and the StatusMap second; an exception in either stops the
    // call before the module runs.
    return proxyProvidesStatusColor$core_kingsporttnRelease(applicationProvider.get(), statusMapProvider.get());
  }

  public static ReportActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new ReportActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory(applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_kingsporttnRelease(Application application,
      StatusMap map) {
    // The static module call needs no instance; a null StatusColor throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(ReportActivityModule.providesStatusColor$core_kingsporttnRelease(application, map), "Cannot return null from a non-@Nullable @Provides method");
  }
}
