/*
 * Dagger member injector for ReportActivity. create keeps nine providers. injectMembers first
 * fills the five fields ReportActivity inherits from BaseActivity through
 * BaseActivity_MembersInjector's static setters, then the activity's own four through the static
 * setters below. Each value comes from a fresh get() on its provider, and only the own-field
 * setters are declared here.
 */
package com.obmenix.ma.android.report;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ReportActivity's fields: the BaseActivity fields first, then its own.
 */
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  /**
   * The first five providers feed BaseActivity's fields: display service, string resolver,
   * snackbar util, application preferences and app build.
   */
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * The last four providers feed ReportActivity's own fields.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * Parameters come in the same order as create's and as the fields are filled, base fields first.
   */
  public ReportActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<OptionsProvider> optionsProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.optionsProvider = optionsProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Only wraps the constructor; it adds no caching or scoping of its own.
   */
  public static MembersInjector<ReportActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<OptionsProvider> optionsProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new ReportActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, viewModelFactoryProvider, eventTrackerProvider, optionsProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // Base-class fields go first, set through BaseActivity_MembersInjector's static setters rather
    // than repeated here.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    // Passes the unqualified SharedPreferences binding into BaseActivity's applicationPreference
    // field.
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // Own fields follow: view model factory, event tracker, options provider, build info.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  /**
   * Each static setter writes one field straight into the instance, so those fields must stay
   * visible to this package.
   */
  public static void injectViewModelFactory(ReportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventTracker(ReportActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectOptionsProvider(ReportActivity instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  /**
   * Last of the own fields; nothing in injectMembers reads an injected field, so the order does
   * not change the result.
   */
  public static void injectBuildInfo(ReportActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
