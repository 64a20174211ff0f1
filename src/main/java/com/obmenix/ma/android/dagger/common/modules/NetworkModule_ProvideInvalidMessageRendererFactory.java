/*
 * Supplies an InvalidMessageRenderer from NetworkModule.provideInvalidMessageRenderer, which needs
 * no inputs. The PushMessageRenderers factory in this package takes an InvalidMessageRenderer
 * through a provider, so a binding like this one feeds that grouping.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.InvalidMessageRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideInvalidMessageRendererFactory implements Factory<InvalidMessageRenderer> {
  private final NetworkModule module;

  public NetworkModule_ProvideInvalidMessageRendererFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public InvalidMessageRenderer get() {
    return provideInstance(module);
  }

  public static InvalidMessageRenderer provideInstance(NetworkModule module) {
    return proxyProvideInvalidMessageRenderer(module);
  }

  public static NetworkModule_ProvideInvalidMessageRendererFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInvalidMessageRendererFactory(module);
  }

  public static InvalidMessageRenderer proxyProvideInvalidMessageRenderer(NetworkModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideInvalidMessageRenderer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
