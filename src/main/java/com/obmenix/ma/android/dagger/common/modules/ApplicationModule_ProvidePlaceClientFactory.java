/*
 * Builds a Places PlacesClient by passing the Application to ApplicationModule.providePlaceClient.
 * The Application provider is stored at construction and resolved on each get(), and then the
 * module is called. create builds the factory from a module and provider. The proxy method accepts
 * an Application directly and applies the null check, so there is one place where a missing client
 * is caught.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaceClientFactory implements Factory<PlacesClient> {
  private final ApplicationModule module;

  /**
   * Asked for the Application on each get(); the module receives an Application here, not a plain
   * Context.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePlaceClientFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlacesClient get() {
    return provideInstance(module, applicationProvider);
  }

  public static PlacesClient provideInstance(ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyProvidePlaceClient(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidePlaceClientFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePlaceClientFactory(module, applicationProvider);
  }

  public static PlacesClient proxyProvidePlaceClient(ApplicationModule instance, Application application) {
    // A null PlacesClient from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePlaceClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
