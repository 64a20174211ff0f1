/*
 * Supplies a PushTokenManager built from an SCFService. get() hands scfServiceProvider to
 * provideInstance, which resolves it and calls the proxy. The proxy calls providePushTokenManager
 * and rejects a null result.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.pushNotification.PushTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  private final BaseNetworkModule module;

  /**
   * This is the same SCFService type that the discovery repository factory takes, so both objects
   * depend on whichever SCFService binding the graph supplies.
   */
  private final Provider<SCFService> scfServiceProvider;

  public BaseNetworkModule_ProvidePushTokenManagerFactory(BaseNetworkModule module, Provider<SCFService> scfServiceProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
  }

  @Override
  public PushTokenManager get() {
    return provideInstance(module, scfServiceProvider);
  }

  public static PushTokenManager provideInstance(BaseNetworkModule module, Provider<SCFService> scfServiceProvider) {
    // Each get() fetches SCFService again and asks the module for a new manager; sharing one
    // manager needs scoping outside this factory.
    return proxyProvidePushTokenManager(module, scfServiceProvider.get());
  }

  public static BaseNetworkModule_ProvidePushTokenManagerFactory create(BaseNetworkModule module, Provider<SCFService> scfServiceProvider) {
    return new BaseNetworkModule_ProvidePushTokenManagerFactory(module, scfServiceProvider);
  }

  public static PushTokenManager proxyProvidePushTokenManager(BaseNetworkModule instance, SCFService scfService) {
    return Preconditions.checkNotNull(instance.providePushTokenManager(scfService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
