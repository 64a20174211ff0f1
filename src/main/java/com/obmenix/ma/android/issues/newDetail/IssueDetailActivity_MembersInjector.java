/*
 * Fills every injected field of an IssueDetailActivity. It first calls BaseActivity's static
 * setters for the inherited fields, then its own setters for the fields declared on the activity.
 * Each provider is asked on each injectMembers call, and nothing is cached here, so a second
 * injection replaces every field. The public static setters also let other code set one field
 * without building the injector.
 */
package com.obmenix.ma.android.issues.newDetail;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.issues.CrmNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IssueDetailActivity's fields: the BaseActivity fields first, then its own.
 */
public final class IssueDetailActivity_MembersInjector implements MembersInjector<IssueDetailActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  private final Provider<StatusMap> statusMapProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<CrmNavigator> crmNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Eleven providers are stored unchanged, one per distinct dependency. AppBuild has a single
   * provider even though two fields receive it.
   */
  public IssueDetailActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<StatusMap> statusMapProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
    this.statusMapProvider = statusMapProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.crmNavigatorProvider = crmNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor. The arguments must follow the same order, since several of them share
   * a Provider type.
   */
  public static MembersInjector<IssueDetailActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<StatusMap> statusMapProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IssueDetailActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, eventTrackerProvider, shareIntentServiceProvider, statusMapProvider, buildInfoProvider, crmNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IssueDetailActivity instance) {
    // The inherited fields are filled before the activity's own, in the order listed.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    // appBuildProvider.get() is called once for the BaseActivity field and again for the
    // activity's own appBuild field. The two fields hold one object only if that provider returns
    // the same instance on each call.
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
    injectStatusMap(instance, statusMapProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectCrmNavigator(instance, crmNavigatorProvider.get());
    // The view-model factory is set last, so it is present once injectMembers returns, but not
    // partway through.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This writes only the appBuild declared on IssueDetailActivity. The inherited field is set
   * through BaseActivity_MembersInjector.injectAppBuild.
   */
  public static void injectAppBuild(IssueDetailActivity instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }

  public static void injectEventTracker(IssueDetailActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectShareIntentService(IssueDetailActivity instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }

  public static void injectStatusMap(IssueDetailActivity instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  public static void injectBuildInfo(IssueDetailActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectCrmNavigator(IssueDetailActivity instance, CrmNavigator crmNavigator) {
    instance.crmNavigator = crmNavigator;
  }

  public static void injectViewModelFactory(IssueDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
