/*
 * Dagger factory that produces a StatusColor from the Companion object of
 * IssueDetailActivityModule, given the Application and a StatusMap. get() resolves the Application
 * and then the StatusMap from their providers and passes both to the companion's
 * providesStatusColor. If that returns null, a NullPointerException is thrown. Because StatusMap
 * arrives through a provider, this binding needs a StatusMap binding in the same graph.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory implements Factory<StatusColor> {
  private final IssueDetailActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  /**
   * Source of the StatusMap handed to the module; it is resolved afresh on each get(), so any
   * caching is that provider's concern.
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssueDetailActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory(IssueDetailActivityModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(IssueDetailActivityModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return proxyProvidesStatusColor$core_kingsporttnRelease(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory create(IssueDetailActivityModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new IssueDetailActivityModule_Companion_ProvidesStatusColor$core_kingsporttnReleaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_kingsporttnRelease(IssueDetailActivityModule.Companion instance,
      Application application, StatusMap statusMap) {
    // Same null rule as the other factories here: checkNotNull throws with the given message.
    return Preconditions.checkNotNull(instance.providesStatusColor$core_kingsporttnRelease(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
