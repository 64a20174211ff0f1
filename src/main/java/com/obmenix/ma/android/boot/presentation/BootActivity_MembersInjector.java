/*
 * Fills a BootActivity's injected fields from eight providers, with one get() per field per
 * injectMembers call. The five inherited fields are set through BaseActivity_MembersInjector's
 * static setters: display service, resolver, snackbar helper, preferences and app build. The
 * activity's own presenter, push token manager and splash delay follow.
 */
package com.obmenix.ma.android.boot.presentation;

import android.content.SharedPreferences;

import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootActivity_MembersInjector implements MembersInjector<BootActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<BootPresenter> presenterProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  /**
   * Supplies a boxed Long, while the field it feeds is a primitive long.
   */
  private final Provider<Long> splashDelayProvider;

  /**
   * Parameter order is fixed: providers for inherited fields come first, then presenter, push
   * token manager and splash delay.
   */
  public BootActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<BootPresenter> presenterProvider,
      Provider<PushTokenManager> pushTokenManagerProvider, Provider<Long> splashDelayProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.presenterProvider = presenterProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.splashDelayProvider = splashDelayProvider;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static MembersInjector<BootActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<BootPresenter> presenterProvider,
      Provider<PushTokenManager> pushTokenManagerProvider, Provider<Long> splashDelayProvider) {
    return new BootActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, presenterProvider, pushTokenManagerProvider, splashDelayProvider);
  }

  @Override
  public void injectMembers(BootActivity instance) {
    // Inherited fields are set first, so BaseActivity's part is filled before the activity's own
    // fields.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    // Each injection reads the delay provider again rather than reusing an earlier value.
    injectSplashDelay(instance, splashDelayProvider.get());
  }

  /**
   * Assigns the field directly, so BootActivity's presenter must be reachable from this package.
   */
  public static void injectPresenter(BootActivity instance, BootPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPushTokenManager(BootActivity instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  /**
   * The provider's Long is unboxed when passed here, so the provider must never return null.
   */
  public static void injectSplashDelay(BootActivity instance, long splashDelay) {
    instance.splashDelay = splashDelay;
  }
}
