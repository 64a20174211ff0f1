/*
 * Dagger factory for the StatusMap binding when provideStatusMap is a static method on
 * IssueDetailActivityModule itself, so no module instance is held. get() resolves the Application
 * and passes it to that static method, turning a null result into a NullPointerException.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public IssueDetailActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(applicationProvider);
  }

  public static StatusMap provideInstance(Provider<Application> applicationProvider) {
    // The Application is looked up on every call; the factory stores only the provider.
    return proxyProvideStatusMap$core_kingsporttnRelease(applicationProvider.get());
  }

  public static IssueDetailActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory create(Provider<Application> applicationProvider) {
    return new IssueDetailActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory(applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_kingsporttnRelease(Application application) {
    // Called statically on the module class, unlike the Companion variant, which calls through an
    // instance.
    return Preconditions.checkNotNull(IssueDetailActivityModule.provideStatusMap$core_kingsporttnRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
