/*
 * Builds a StatusColor from the Application and a StatusMap through
 * FragmentModule.providesStatusColor. Both providers are stored at construction and resolved on
 * every get(), the Application first and then the StatusMap. The StatusMap provider can be the
 * scoped StatusMap binding, so several colours in one fragment can share a map. create,
 * provideInstance and the proxy method give three entry points that all end in the same module
 * call and null check.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesStatusColorFactory implements Factory<StatusColor> {
  private final FragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the StatusMap the colour is built on; in FragmentModule that binding is marked per
   * fragment.
   */
  private final Provider<StatusMap> statusMapProvider;

  public FragmentModule_ProvidesStatusColorFactory(FragmentModule module, Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(FragmentModule module, Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    // If the Application provider throws, the StatusMap is never resolved and no StatusColor is
    // made.
    return proxyProvidesStatusColor(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static FragmentModule_ProvidesStatusColorFactory create(FragmentModule module, Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new FragmentModule_ProvidesStatusColorFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor(FragmentModule instance, Application application, StatusMap statusMap) {
    // A null StatusColor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesStatusColor(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
