/*
 * Builds the OkHttp Interceptor that BaseNetworkModule makes from the Application, an
 * AuthManagerHelper and an AppBuild. get() hands the three stored providers to provideInstance,
 * which resolves them in that order and calls the proxy. The proxy calls
 * provideAuthenticationInterceptor and rejects a null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.service.AppBuild;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideAuthenticationInterceptorFactory implements Factory<Interceptor> {
  private final BaseNetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * When this is wired to AuthModule's AuthManagerHelper factory, resolving it pulls seven further
   * dependencies before this interceptor is built, including a second AppBuild lookup.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<AppBuild> appBuildProvider;

  public BaseNetworkModule_ProvideAuthenticationInterceptorFactory(BaseNetworkModule module, Provider<Application> applicationProvider, Provider<AuthManagerHelper> authManagerProvider, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, applicationProvider, authManagerProvider, appBuildProvider);
  }

  public static Interceptor provideInstance(BaseNetworkModule module, Provider<Application> applicationProvider, Provider<AuthManagerHelper> authManagerProvider, Provider<AppBuild> appBuildProvider) {
    // Every get() resolves all three providers again and builds another Interceptor through the
    // module. The factory caches nothing, and a provider that throws stops the call before the
    // module runs.
    return proxyProvideAuthenticationInterceptor(module, applicationProvider.get(), authManagerProvider.get(), appBuildProvider.get());
  }

  public static BaseNetworkModule_ProvideAuthenticationInterceptorFactory create(BaseNetworkModule module, Provider<Application> applicationProvider, Provider<AuthManagerHelper> authManagerProvider, Provider<AppBuild> appBuildProvider) {
    return new BaseNetworkModule_ProvideAuthenticationInterceptorFactory(module, applicationProvider, authManagerProvider, appBuildProvider);
  }

  public static Interceptor proxyProvideAuthenticationInterceptor(BaseNetworkModule instance, Application application, AuthManagerHelper authManager, AppBuild appBuild) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationInterceptor(application, authManager, appBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
