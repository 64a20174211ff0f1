/*
 * Provides the module's Gson to Dagger, passing from get() through provideInstance to the proxy,
 * which calls provideGson and throws NullPointerException on null.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideGsonFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(BaseNetworkModule module) {
    // No inputs: the Gson's configuration is decided entirely inside BaseNetworkModule, and each
    // call asks the module again.
    return proxyProvideGson(module);
  }

  public static BaseNetworkModule_ProvideGsonFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(BaseNetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
