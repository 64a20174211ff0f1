/*
 * Supplies a StatusColor by passing the resolved Application and StatusMap to a static
 * IssuesFragModule method, holding no module instance; get() forwards to provideInstance, which
 * queries both providers and calls the proxy, where a null result is rejected.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_ProvidesStatusColor$core_kingsporttnReleaseFactory implements Factory<StatusColor> {
  private final Provider<Application> applicationProvider;

  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragModule_ProvidesStatusColor$core_kingsporttnReleaseFactory(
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
    // The Application is resolved before the StatusMap, and both are fetched again on every get()
    // since nothing is cached.
    return proxyProvidesStatusColor$core_kingsporttnRelease(applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragModule_ProvidesStatusColor$core_kingsporttnReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new IssuesFragModule_ProvidesStatusColor$core_kingsporttnReleaseFactory(applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_kingsporttnRelease(Application application,
      StatusMap statusMap) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(IssuesFragModule.providesStatusColor$core_kingsporttnRelease(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
