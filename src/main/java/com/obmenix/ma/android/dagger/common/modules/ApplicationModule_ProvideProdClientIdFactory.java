/*
 * Provides a String client id from ApplicationModule.provideProdClientId, using the Application
 * resolved on each get(). It has the same Factory<String> type as the Int and Test client id
 * factories in this package. A consumer gets this value only when the component binds it to this
 * factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProdClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  /**
   * Resolved on every get() and handed straight to the module; no Application is kept between
   * calls.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideProdClientIdFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, applicationProvider);
  }

  public static String provideInstance(ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyProvideProdClientId(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideProdClientIdFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideProdClientIdFactory(module, applicationProvider);
  }

  public static String proxyProvideProdClientId(ApplicationModule instance, Application application) {
    // Only null is rejected; a null id becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProdClientId(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
