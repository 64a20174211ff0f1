/*
 * Builds a StatusColor from the Application and a StatusMap through
 * IssuesFragmentModule.providesStatusColor$base_release. get() is the only build path here, and it
 * rejects a null result with a NullPointerException.
 */
package com.obmenix.base.issues.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory implements Factory<StatusColor> {
  private final IssuesFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The map comes from its own provider, so the colour object is built over whatever StatusMap the
   * graph binds. It is resolved again on every get().
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory(IssuesFragmentModule module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    // The Application is fetched first, then the StatusMap, and only then is the module called.
    return Preconditions.checkNotNull(module.providesStatusColor$base_release(applicationProvider.get(), statusMapProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory create(
      IssuesFragmentModule module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory(module, applicationProvider, statusMapProvider);
  }
}
