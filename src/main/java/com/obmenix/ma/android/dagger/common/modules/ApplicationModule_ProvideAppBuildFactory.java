/*
 * Builds an AppBuild on request by resolving a BuildInfo, a Context and SharedPreferences from
 * their providers and passing them to ApplicationModule.provideAppBuild. The constructor only
 * stores the module and the three providers, and nothing is resolved until get() runs. Each get()
 * therefore asks every provider again and calls the module again. The static create,
 * provideInstance and proxy methods let a caller build the factory, resolve from providers, or
 * pass ready values. All three paths end in the same null check.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppBuildFactory implements Factory<AppBuild> {
  /**
   * The module whose provideAppBuild method does the actual construction; every path through this
   * class ends in a call on it.
   */
  private final ApplicationModule module;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideAppBuildFactory(ApplicationModule module, Provider<BuildInfo> buildInfoProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppBuild get() {
    return provideInstance(module, buildInfoProvider, contextProvider, preferencesProvider);
  }

  public static AppBuild provideInstance(ApplicationModule module, Provider<BuildInfo> buildInfoProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    // Java evaluates call arguments left to right, so BuildInfo is resolved first, then Context,
    // then SharedPreferences. If one provider throws, the later ones are never asked and the
    // module is not called.
    return proxyProvideAppBuild(module, buildInfoProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideAppBuildFactory create(ApplicationModule module, Provider<BuildInfo> buildInfoProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvideAppBuildFactory(module, buildInfoProvider, contextProvider, preferencesProvider);
  }

  public static AppBuild proxyProvideAppBuild(ApplicationModule instance, BuildInfo buildInfo, Context context, SharedPreferences preferences) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get() never hands null to a consumer.
    return Preconditions.checkNotNull(instance.provideAppBuild(buildInfo, context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
