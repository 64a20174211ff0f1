/*
 * Sets BaseActivity's five injected fields. injectMembers calls get() on each provider once per
 * injection, in this order: display service, resolver, snackbar util, application preference,
 * build. It assigns the results directly to the protected fields, which this class can write
 * because it is in the same package. Whether get() returns a new object or a shared one depends on
 * the bindings behind the providers, not on this class. Each static inject method performs one
 * assignment with a given value and needs no instance of this class.
 */
package com.obmenix.base.base;

import android.content.SharedPreferences;

import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five injected fields of a BaseActivity; subclass injectors call the static methods.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * The providers are only stored here; none of them is called until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    return new BaseActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectDisplayService(instance, displayServiceProvider.get());
    injectResolver(instance, resolverProvider.get());
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
  }

  public static void injectDisplayService(BaseActivity instance, DisplayService displayService) {
    instance.displayService = displayService;
  }

  public static void injectResolver(BaseActivity instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectSnackbarUtil(BaseActivity instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }

  public static void injectApplicationPreference(BaseActivity instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectAppBuild(BaseActivity instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }
}
