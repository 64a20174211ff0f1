/*
 * Turns a Context into a CrmNavigator through ApplicationModule.provideCrmNavigator. The Context
 * provider is stored at construction and read only inside provideInstance, so every get() asks for
 * the Context again and then calls the module. create is the static way to build the factory.
 * proxyProvideCrmNavigator skips the provider for callers that already hold a Context.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.issues.CrmNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCrmNavigatorFactory implements Factory<CrmNavigator> {
  private final ApplicationModule module;

  /**
   * Read once per get() call; this class never keeps the resolved Context.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCrmNavigatorFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CrmNavigator get() {
    return provideInstance(module, contextProvider);
  }

  public static CrmNavigator provideInstance(ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideCrmNavigator(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideCrmNavigatorFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCrmNavigatorFactory(module, contextProvider);
  }

  public static CrmNavigator proxyProvideCrmNavigator(ApplicationModule instance, Context context) {
    // A null CrmNavigator from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCrmNavigator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
