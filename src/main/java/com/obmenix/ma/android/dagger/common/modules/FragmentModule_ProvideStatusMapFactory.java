/*
 * Turns the Application into a StatusMap through FragmentModule.provideStatusMap. The Application
 * provider is stored at construction and resolved each time get() runs. Any per-fragment reuse of
 * the map comes from the scope around this factory, not from this class. The proxy method lets a
 * caller that already holds an Application skip the provider and still get the null check.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideStatusMapFactory implements Factory<StatusMap> {
  private final FragmentModule module;

  /**
   * Asked for the Application once per get(); the value is passed straight to the module and not
   * kept.
   */
  private final Provider<Application> applicationProvider;

  public FragmentModule_ProvideStatusMapFactory(FragmentModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(FragmentModule module, Provider<Application> applicationProvider) {
    return proxyProvideStatusMap(module, applicationProvider.get());
  }

  public static FragmentModule_ProvideStatusMapFactory create(FragmentModule module, Provider<Application> applicationProvider) {
    return new FragmentModule_ProvideStatusMapFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap(FragmentModule instance, Application application) {
    // Rejects a null StatusMap with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideStatusMap(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
