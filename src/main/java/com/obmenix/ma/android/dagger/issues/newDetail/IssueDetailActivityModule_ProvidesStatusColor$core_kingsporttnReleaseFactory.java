/*
 * Dagger factory that yields a StatusColor from the static providesStatusColor on
 * IssueDetailActivityModule, with no module instance. Each get() resolves the Application, then
 * the StatusMap, and passes both in that order to the static method, throwing a
 * NullPointerException if it returns null.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory implements Factory<StatusColor> {
  private final Provider<Application> applicationProvider;

  /**
   * StatusColor depends on StatusMap, so that binding must be present in the same graph for this
   * factory to be wired.
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssueDetailActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory(Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    // Both providers are asked again on every call; the factory keeps no result.
    return proxyProvidesStatusColor$core_kingsporttnRelease(applicationProvider.get(), statusMapProvider.get());
  }

  public static IssueDetailActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new IssueDetailActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory(applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_kingsporttnRelease(
      Application application, StatusMap statusMap) {
    // Static call, so the module class, not an instance, supplies the method.
    return Preconditions.checkNotNull(IssueDetailActivityModule.providesStatusColor$core_kingsporttnRelease(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
