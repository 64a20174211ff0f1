/*
 * Builds a NoticeMessageRenderer from the Application through
 * NetworkModule.provideNoticeMessageRenderer. The Application provider is stored at construction
 * and resolved each time get() runs. The PushMessageRenderers factory in this package takes a
 * NoticeMessageRenderer through a provider, so this binding can feed it. The proxy method takes a
 * ready Application and applies the null check.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.ma.android.notices.NoticeMessageRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNoticeMessageRendererFactory implements Factory<NoticeMessageRenderer> {
  private final NetworkModule module;

  /**
   * Asked for the Application on every get(); the factory keeps no Application between calls.
   */
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideNoticeMessageRendererFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeMessageRenderer get() {
    return provideInstance(module, applicationProvider);
  }

  public static NoticeMessageRenderer provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvideNoticeMessageRenderer(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideNoticeMessageRendererFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideNoticeMessageRendererFactory(module, applicationProvider);
  }

  public static NoticeMessageRenderer proxyProvideNoticeMessageRenderer(NetworkModule instance, Application application) {
    // A null renderer from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideNoticeMessageRenderer(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
