/*
 * Supplies StatusColor by calling the Companion's providesStatusColor$core_kingsporttnRelease with
 * an Application and a StatusMap. get() goes through provideInstance, which pulls one value from
 * each provider, and then through the proxy, which calls the module and rejects a null result.
 * Because the StatusMap comes from its own provider, this factory depends on whatever binding
 * supplies StatusMap, such as the StatusMap factory. Nothing is cached here.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory implements Factory<StatusColor> {
  private final ReportActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved on every get() call, so whether the color sees a shared or a fresh map depends on how
   * the StatusMap binding is scoped.
   */
  private final Provider<StatusMap> statusMapProvider;

  public ReportActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(ReportActivityModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    // Arguments evaluate left to right, so the Application is fetched before the StatusMap; if
    // either provider throws, the module is never called.
    return proxyProvidesStatusColor$core_kingsporttnRelease(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static ReportActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory create(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new ReportActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_kingsporttnRelease(
      ReportActivityModule.Companion instance, Application application, StatusMap map) {
    // A null StatusColor from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesStatusColor$core_kingsporttnRelease(application, map), "Cannot return null from a non-@Nullable @Provides method");
  }
}
