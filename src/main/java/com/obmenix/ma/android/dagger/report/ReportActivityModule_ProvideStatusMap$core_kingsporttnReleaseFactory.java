/*
 * Supplies StatusMap by calling the static
 * ReportActivityModule.provideStatusMap$core_kingsporttnRelease. Unlike the Companion-based
 * StatusMap factory, it holds no module instance, only an Application provider. Each get() call
 * fetches the Application and returns a new module result, which must not be null.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public ReportActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(applicationProvider);
  }

  public static StatusMap provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$core_kingsporttnRelease(applicationProvider.get());
  }

  public static ReportActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new ReportActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory(applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_kingsporttnRelease(Application application) {
    // The static call needs no module object; a null return throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(ReportActivityModule.provideStatusMap$core_kingsporttnRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
