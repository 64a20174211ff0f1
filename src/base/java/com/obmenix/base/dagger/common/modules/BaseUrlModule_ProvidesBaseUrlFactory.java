/*
 * Supplies a String binding by passing an AppBuild to BaseUrlModule.providesBaseUrl. get() routes
 * through provideInstance to proxyProvidesBaseUrl, which throws if the module returns null.
 * Nothing here checks the string's form; null is the only value rejected.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final BaseUrlModule module;

  /**
   * The only input the module receives for producing the string, fetched again on each get().
   */
  private final Provider<AppBuild> appBuildProvider;

  public BaseUrlModule_ProvidesBaseUrlFactory(BaseUrlModule module, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appBuildProvider);
  }

  public static String provideInstance(BaseUrlModule module, Provider<AppBuild> appBuildProvider) {
    return proxyProvidesBaseUrl(module, appBuildProvider.get());
  }

  public static BaseUrlModule_ProvidesBaseUrlFactory create(BaseUrlModule module, Provider<AppBuild> appBuildProvider) {
    return new BaseUrlModule_ProvidesBaseUrlFactory(module, appBuildProvider);
  }

  public static String proxyProvidesBaseUrl(BaseUrlModule instance, AppBuild appBuild) {
    return Preconditions.checkNotNull(instance.providesBaseUrl(appBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
