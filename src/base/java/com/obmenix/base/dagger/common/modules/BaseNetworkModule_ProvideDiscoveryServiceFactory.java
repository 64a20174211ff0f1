/*
 * Builds the ScfDiscoveryRepo for Dagger from an SCFService. get() passes scfProvider to
 * provideInstance, which resolves it and calls the proxy. The proxy calls provideDiscoveryService
 * and rejects null.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideDiscoveryServiceFactory implements Factory<ScfDiscoveryRepo> {
  private final BaseNetworkModule module;

  private final Provider<SCFService> scfProvider;

  public BaseNetworkModule_ProvideDiscoveryServiceFactory(BaseNetworkModule module, Provider<SCFService> scfProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
  }

  @Override
  public ScfDiscoveryRepo get() {
    return provideInstance(module, scfProvider);
  }

  public static ScfDiscoveryRepo provideInstance(BaseNetworkModule module, Provider<SCFService> scfProvider) {
    // Nothing is cached: each get() resolves SCFService again and asks the module for another
    // repository. Sharing one repository depends on how the binding is scoped.
    return proxyProvideDiscoveryService(module, scfProvider.get());
  }

  public static BaseNetworkModule_ProvideDiscoveryServiceFactory create(BaseNetworkModule module, Provider<SCFService> scfProvider) {
    return new BaseNetworkModule_ProvideDiscoveryServiceFactory(module, scfProvider);
  }

  public static ScfDiscoveryRepo proxyProvideDiscoveryService(BaseNetworkModule instance, SCFService scf) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideDiscoveryService(scf), "Cannot return null from a non-@Nullable @Provides method");
  }
}
