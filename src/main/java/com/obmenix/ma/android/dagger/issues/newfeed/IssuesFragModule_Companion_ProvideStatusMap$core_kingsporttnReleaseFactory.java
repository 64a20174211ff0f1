/*
 * Supplies a StatusMap by passing the current Application to the companion object's status-map
 * method; get() forwards to provideInstance, which resolves the Application and hands it to the
 * proxy method, where a null result is rejected.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory implements Factory<StatusMap> {
  private final IssuesFragModule.Companion module;

  private final Provider<Application> applicationProvider;

  public IssuesFragModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * This factory keeps no instance, so each get() asks applicationProvider again and calls the
   * module method again.
   */
  public static StatusMap provideInstance(IssuesFragModule.Companion module,
      Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$core_kingsporttnRelease(module, applicationProvider.get());
  }

  public static IssuesFragModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory create(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider) {
    return new IssuesFragModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_kingsporttnRelease(
      IssuesFragModule.Companion instance, Application application) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message instead of handing null on.
    return Preconditions.checkNotNull(instance.provideStatusMap$core_kingsporttnRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
