/*
 * Supplies an AuthManagerHelper to a Dagger graph by resolving seven dependencies and passing them
 * to AuthModule's provideAuthManagerHelper$base_release. get() sends the stored providers to
 * provideInstance. provideInstance resolves each provider once, in constructor order, then calls
 * the proxy. The proxy calls the module and rejects a null result. The static create does the same
 * job as the public constructor, and the static methods can be called without any factory
 * instance.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.ProfileController;
import com.obmenix.base.login.TokenRepository;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthManagerHelper$base_releaseFactory implements Factory<AuthManagerHelper> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthStateService> serviceProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * Any String provider fits this type, so baseUrl reaches the module exactly as the wired
   * provider returns it; nothing here checks or reshapes the value.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * Only references are stored and no provider is called yet, so building the factory does not
   * create any dependency.
   */
  public AuthModule_ProvideAuthManagerHelper$base_releaseFactory(AuthModule module, Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider, Provider<ProfileController> profileControllerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<String> baseUrlProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public AuthManagerHelper get() {
    // Nothing is cached: each get() resolves all seven providers again and calls the module again,
    // so any single-instance behaviour must come from whatever wraps this factory.
    return provideInstance(module, contextProvider, serviceProvider, profileControllerProvider, tokenRepositoryProvider, baseUrlProvider, buildInfoProvider, appBuildProvider);
  }

  public static AuthManagerHelper provideInstance(AuthModule module, Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider, Provider<ProfileController> profileControllerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<String> baseUrlProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider) {
    // The Provider.get() calls run left to right before the module method starts, from
    // contextProvider to appBuildProvider. If one of them throws, AuthModule is never called.
    return proxyProvideAuthManagerHelper$base_release(module, contextProvider.get(), serviceProvider.get(), profileControllerProvider.get(), tokenRepositoryProvider.get(), baseUrlProvider.get(), buildInfoProvider.get(), appBuildProvider.get());
  }

  public static AuthModule_ProvideAuthManagerHelper$base_releaseFactory create(AuthModule module, Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider, Provider<ProfileController> profileControllerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<String> baseUrlProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider) {
    return new AuthModule_ProvideAuthManagerHelper$base_releaseFactory(module, contextProvider, serviceProvider, profileControllerProvider, tokenRepositoryProvider, baseUrlProvider, buildInfoProvider, appBuildProvider);
  }

  public static AuthManagerHelper proxyProvideAuthManagerHelper$base_release(AuthModule instance, Context context, OAuthStateService service, ProfileController profileController, TokenRepository tokenRepository, String baseUrl, BuildInfo buildInfo, AppBuild appBuild) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // an injection site never receives a null AuthManagerHelper.
    return Preconditions.checkNotNull(instance.provideAuthManagerHelper$base_release(context, service, profileController, tokenRepository, baseUrl, buildInfo, appBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
