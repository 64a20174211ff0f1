/*
 * Dagger factory for the StatusMap binding declared on the Companion object of
 * IssueDetailActivityModule. get() resolves the Application from its provider and passes it to the
 * companion's provideStatusMap method, rejecting a null return with a NullPointerException.
 * Nothing is cached, so every get() calls the module method again.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory implements Factory<StatusMap> {
  private final IssueDetailActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  public IssueDetailActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory(IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on each call rather than stored once.
    return proxyProvideStatusMap$core_kingsporttnRelease(module, applicationProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory create(IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider) {
    return new IssueDetailActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_kingsporttnRelease(IssueDetailActivityModule.Companion instance, Application application) {
    // The module method is invoked on the companion instance passed in, not statically, so a null
    // instance fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideStatusMap$core_kingsporttnRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
