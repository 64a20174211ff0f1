/*
 * Supplies ShareIntentService by passing an AppBuild and a Context to
 * RepositoriesModule.provideShareIntentService. Both values come from providers stored at
 * construction and are resolved together in provideInstance. proxyProvideShareIntentService then
 * calls the module and throws NullPointerException if it returns null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.data.activity.ShareIntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideShareIntentServiceFactory implements Factory<ShareIntentService> {
  private final RepositoriesModule module;

  /**
   * Named buildInfo rather than after its AppBuild type; the module receives it as the buildInfo
   * argument.
   */
  private final Provider<AppBuild> buildInfoProvider;

  private final Provider<Context> cxtProvider;

  public RepositoriesModule_ProvideShareIntentServiceFactory(RepositoriesModule module, Provider<AppBuild> buildInfoProvider, Provider<Context> cxtProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.cxtProvider = cxtProvider;
  }

  @Override
  public ShareIntentService get() {
    return provideInstance(module, buildInfoProvider, cxtProvider);
  }

  public static ShareIntentService provideInstance(RepositoriesModule module, Provider<AppBuild> buildInfoProvider, Provider<Context> cxtProvider) {
    // AppBuild is resolved before the Context, matching the module method's parameter order.
    return proxyProvideShareIntentService(module, buildInfoProvider.get(), cxtProvider.get());
  }

  public static RepositoriesModule_ProvideShareIntentServiceFactory create(RepositoriesModule module, Provider<AppBuild> buildInfoProvider, Provider<Context> cxtProvider) {
    return new RepositoriesModule_ProvideShareIntentServiceFactory(module, buildInfoProvider, cxtProvider);
  }

  public static ShareIntentService proxyProvideShareIntentService(RepositoriesModule instance, AppBuild buildInfo, Context cxt) {
    return Preconditions.checkNotNull(instance.provideShareIntentService(buildInfo, cxt), "Cannot return null from a non-@Nullable @Provides method");
  }
}
