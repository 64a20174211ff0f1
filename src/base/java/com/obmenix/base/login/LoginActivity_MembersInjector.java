/*
 * Fills a LoginActivity's injected fields. injectMembers takes one instance from each of six
 * providers. It writes five of them through BaseActivity_MembersInjector's static setters and then
 * sets viewModelFactory directly. The base-class fields are set before the activity's own field.
 * Every provider is asked once per injection, so a dependency the provider does not reuse is fresh
 * for each activity.
 */
package com.obmenix.base.login;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor. Provider order is display service, resolver, snackbar util,
   * preferences, app build, then view model factory.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider is resolved just before its field is written, so a provider that throws leaves
    // the later fields unset.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field assignment from this package, so viewModelFactory must stay visible to
    // the package and not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
