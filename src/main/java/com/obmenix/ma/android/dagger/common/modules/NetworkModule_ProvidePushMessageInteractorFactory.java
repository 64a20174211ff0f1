/*
 * Supplies PushMessageInteractor instances by resolving PushMessageRenderers through its provider
 * and passing them to NetworkModule.providePushMessageInteractor. get(), provideInstance and
 * proxyProvidePushMessageInteractor form one chain: the first forwards its stored fields, the
 * second resolves the dependency, and the third calls the module and rejects null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.PushMessageInteractor;
import com.obmenix.ma.android.notices.PushMessageRenderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePushMessageInteractorFactory implements Factory<PushMessageInteractor> {
  private final NetworkModule module;

  /**
   * Held as a Provider so the renderers are resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<PushMessageRenderers> messageRenderersProvider;

  public NetworkModule_ProvidePushMessageInteractorFactory(NetworkModule module, Provider<PushMessageRenderers> messageRenderersProvider) {
    this.module = module;
    this.messageRenderersProvider = messageRenderersProvider;
  }

  @Override
  public PushMessageInteractor get() {
    return provideInstance(module, messageRenderersProvider);
  }

  public static PushMessageInteractor provideInstance(NetworkModule module, Provider<PushMessageRenderers> messageRenderersProvider) {
    return proxyProvidePushMessageInteractor(module, messageRenderersProvider.get());
  }

  public static NetworkModule_ProvidePushMessageInteractorFactory create(NetworkModule module, Provider<PushMessageRenderers> messageRenderersProvider) {
    return new NetworkModule_ProvidePushMessageInteractorFactory(module, messageRenderersProvider);
  }

  public static PushMessageInteractor proxyProvidePushMessageInteractor(NetworkModule instance, PushMessageRenderers messageRenderers) {
    // A null from the module throws NullPointerException with the given message rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.providePushMessageInteractor(messageRenderers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
