package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds an OAuthStateService from seven dependencies plus the module.
 */
public final class AuthModule_ProvideOAuthStateService$base_releaseFactory
  implements Factory<OAuthStateService>
{
  private final AuthModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BuildInfo> buildInfoProvider;
  private final Provider<AppBuild> appBuildProvider;
  /**
   * The base URL and the three client IDs are all plain Strings, so their providers are told apart
   * by position only.
   */
  private final Provider<String> baseUrlProvider;
  /**
   * Keep this constructor, create() and provideInstance() in the same argument order, or client
   * IDs get swapped silently.
   */
  private final Provider<String> testClientIdProvider;
  private final Provider<String> prodClientIdProvider;
  private final Provider<String> intClientIdProvider;
  
  public AuthModule_ProvideOAuthStateService$base_releaseFactory(AuthModule module, Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider, Provider<String> baseUrlProvider, Provider<String> testClientIdProvider, Provider<String> prodClientIdProvider, Provider<String> intClientIdProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appBuildProvider = appBuildProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.testClientIdProvider = testClientIdProvider;
    this.prodClientIdProvider = prodClientIdProvider;
    this.intClientIdProvider = intClientIdProvider;
  }
  
  /**
   * Each call resolves every provider again.
   */
  public OAuthStateService get()
  {
    return provideInstance(module, contextProvider, buildInfoProvider, appBuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider);
  }
  
  /**
   * Each provider's get() runs left to right in argument order before the module method is called.
   */
  public static OAuthStateService provideInstance(AuthModule module, Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider, Provider<String> baseUrlProvider, Provider<String> testClientIdProvider, Provider<String> prodClientIdProvider, Provider<String> intClientIdProvider)
  {
    return proxyProvideOAuthStateService$base_release(module, contextProvider.get(), buildInfoProvider.get(), appBuildProvider.get(), baseUrlProvider.get(), testClientIdProvider.get(), prodClientIdProvider.get(), intClientIdProvider.get());
  }
  
  public static AuthModule_ProvideOAuthStateService$base_releaseFactory create(AuthModule module, Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider, Provider<String> baseUrlProvider, Provider<String> testClientIdProvider, Provider<String> prodClientIdProvider, Provider<String> intClientIdProvider)
  {
    return new AuthModule_ProvideOAuthStateService$base_releaseFactory(module, contextProvider, buildInfoProvider, appBuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider);
  }
  
  /**
   * Calls the module method directly; a null result throws a NullPointerException with the message
   * below instead of reaching injection sites.
   */
  public static OAuthStateService proxyProvideOAuthStateService$base_release(AuthModule module, Context context, BuildInfo buildInfo, AppBuild appBuild, String baseUrl, String testClientId, String prodClientId, String intClientId)
  {
    return Preconditions.checkNotNull(module.provideOAuthStateService$base_release(context, buildInfo, appBuild, baseUrl, testClientId, prodClientId, intClientId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
