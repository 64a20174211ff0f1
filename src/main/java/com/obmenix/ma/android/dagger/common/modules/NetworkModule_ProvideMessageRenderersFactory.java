/*
 * Groups two message renderers into one PushMessageRenderers through
 * NetworkModule.provideMessageRenderers. The InvalidMessageRenderer comes from a binding such as
 * provideInvalidMessageRenderer, which has no inputs. The NoticeMessageRenderer comes from one
 * such as provideNoticeMessageRenderer, which uses an Application. Each get() resolves the invalid
 * renderer first, then the notice renderer, and then calls the module. A failure in either
 * provider means the module is never called.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.InvalidMessageRenderer;
import com.obmenix.ma.android.notices.NoticeMessageRenderer;
import com.obmenix.ma.android.notices.PushMessageRenderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMessageRenderersFactory implements Factory<PushMessageRenderers> {
  private final NetworkModule module;

  /**
   * Supplies the renderer for invalid messages; it is resolved first in provideInstance.
   */
  private final Provider<InvalidMessageRenderer> invalidMessageRendererProvider;

  /**
   * Supplies the notice renderer; it is resolved second, after the invalid renderer.
   */
  private final Provider<NoticeMessageRenderer> noticeMessageRendererProvider;

  public NetworkModule_ProvideMessageRenderersFactory(NetworkModule module, Provider<InvalidMessageRenderer> invalidMessageRendererProvider, Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    this.module = module;
    this.invalidMessageRendererProvider = invalidMessageRendererProvider;
    this.noticeMessageRendererProvider = noticeMessageRendererProvider;
  }

  @Override
  public PushMessageRenderers get() {
    return provideInstance(module, invalidMessageRendererProvider, noticeMessageRendererProvider);
  }

  public static PushMessageRenderers provideInstance(NetworkModule module, Provider<InvalidMessageRenderer> invalidMessageRendererProvider, Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    // Both renderers are freshly resolved on each call, so whether they are shared between
    // PushMessageRenderers objects depends on how their own bindings are scoped.
    return proxyProvideMessageRenderers(module, invalidMessageRendererProvider.get(), noticeMessageRendererProvider.get());
  }

  public static NetworkModule_ProvideMessageRenderersFactory create(NetworkModule module, Provider<InvalidMessageRenderer> invalidMessageRendererProvider, Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    return new NetworkModule_ProvideMessageRenderersFactory(module, invalidMessageRendererProvider, noticeMessageRendererProvider);
  }

  public static PushMessageRenderers proxyProvideMessageRenderers(NetworkModule instance, InvalidMessageRenderer invalidMessageRenderer, NoticeMessageRenderer noticeMessageRenderer) {
    // A null PushMessageRenderers from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideMessageRenderers(invalidMessageRenderer, noticeMessageRenderer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
