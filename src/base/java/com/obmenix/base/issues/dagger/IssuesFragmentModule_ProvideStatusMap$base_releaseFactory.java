/*
 * Supplies a StatusMap that IssuesFragmentModule builds from the Application. There is no static
 * provideInstance helper here, so get() is the only build path: it calls the module directly and
 * null-checks the result.
 */
package com.obmenix.base.issues.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvideStatusMap$base_releaseFactory implements Factory<StatusMap> {
  private final IssuesFragmentModule module;

  /**
   * The module receives the Application rather than an Activity, and it is resolved again on each
   * get().
   */
  private final Provider<Application> applicationProvider;

  public IssuesFragmentModule_ProvideStatusMap$base_releaseFactory(IssuesFragmentModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return Preconditions.checkNotNull(module.provideStatusMap$base_release(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IssuesFragmentModule_ProvideStatusMap$base_releaseFactory create(
      IssuesFragmentModule module, Provider<Application> applicationProvider) {
    return new IssuesFragmentModule_ProvideStatusMap$base_releaseFactory(module, applicationProvider);
  }
}
