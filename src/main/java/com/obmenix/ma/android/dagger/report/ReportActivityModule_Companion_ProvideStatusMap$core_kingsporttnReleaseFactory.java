/*
 * Supplies StatusMap to the Dagger graph by delegating to an instance method on
 * ReportActivityModule.Companion. Each get() call resolves the Application from its provider,
 * passes it through provideInstance to the proxy, and the proxy turns a null result into an
 * exception. This factory caches nothing, so every get() call invokes the module method again.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory implements Factory<StatusMap> {
  /**
   * Needed because the target method is an instance method on the Companion; a null here fails
   * when the proxy calls through it.
   */
  private final ReportActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  public ReportActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory(ReportActivityModule.Companion module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Static entry point that builds a StatusMap from providers without needing a factory instance;
   * the Application provider is queried once per call.
   */
  public static StatusMap provideInstance(ReportActivityModule.Companion module,
      Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$core_kingsporttnRelease(module, applicationProvider.get());
  }

  public static ReportActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory create(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider) {
    return new ReportActivityModule_Companion_ProvideStatusMap$core_kingsporttnReleaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_kingsporttnRelease(
      ReportActivityModule.Companion instance, Application application) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null, so consumers never receive a null StatusMap.
    return Preconditions.checkNotNull(instance.provideStatusMap$core_kingsporttnRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
