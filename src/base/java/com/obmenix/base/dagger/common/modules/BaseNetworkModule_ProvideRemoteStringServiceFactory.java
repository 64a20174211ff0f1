/*
 * Builds the RemoteStringsRepo on top of ScfDiscoveryRepo. provideInstance resolves
 * repoScfProvider, and the proxy passes that repository to provideRemoteStringService and rejects
 * a null result.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideRemoteStringServiceFactory implements Factory<RemoteStringsRepo> {
  private final BaseNetworkModule module;

  /**
   * Depends on the discovery repository and not on SCFService directly, so resolving it can first
   * build that repository through its own factory.
   */
  private final Provider<ScfDiscoveryRepo> repoScfProvider;

  public BaseNetworkModule_ProvideRemoteStringServiceFactory(BaseNetworkModule module, Provider<ScfDiscoveryRepo> repoScfProvider) {
    this.module = module;
    this.repoScfProvider = repoScfProvider;
  }

  @Override
  public RemoteStringsRepo get() {
    return provideInstance(module, repoScfProvider);
  }

  public static RemoteStringsRepo provideInstance(BaseNetworkModule module, Provider<ScfDiscoveryRepo> repoScfProvider) {
    // Each call resolves the discovery repository again before the module runs; if that lookup
    // throws, no RemoteStringsRepo is built.
    return proxyProvideRemoteStringService(module, repoScfProvider.get());
  }

  public static BaseNetworkModule_ProvideRemoteStringServiceFactory create(BaseNetworkModule module, Provider<ScfDiscoveryRepo> repoScfProvider) {
    return new BaseNetworkModule_ProvideRemoteStringServiceFactory(module, repoScfProvider);
  }

  public static RemoteStringsRepo proxyProvideRemoteStringService(BaseNetworkModule instance, ScfDiscoveryRepo repoScf) {
    return Preconditions.checkNotNull(instance.provideRemoteStringService(repoScf), "Cannot return null from a non-@Nullable @Provides method");
  }
}
