/*
 * Supplies a StatusMap by calling the static status-map method on IssuesFragModule with the
 * resolved Application; unlike the companion variant it holds no module instance.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_ProvideStatusMap$core_kingsporttnReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public IssuesFragModule_ProvideStatusMap$core_kingsporttnReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(applicationProvider);
  }

  public static StatusMap provideInstance(Provider<Application> applicationProvider) {
    // The Application is resolved on each call, and the module method runs again each time because
    // nothing is cached.
    return proxyProvideStatusMap$core_kingsporttnRelease(applicationProvider.get());
  }

  public static IssuesFragModule_ProvideStatusMap$core_kingsporttnReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new IssuesFragModule_ProvideStatusMap$core_kingsporttnReleaseFactory(applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_kingsporttnRelease(Application application) {
    // A null map is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(IssuesFragModule.provideStatusMap$core_kingsporttnRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
