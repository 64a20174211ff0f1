package com.obmenix.ma.android.about;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AboutFrag's fields: the BaseFrag fields first, then its own.
 */
public final class AboutFrag_MembersInjector implements MembersInjector<AboutFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<LocationProviderAdapter> mLocationAdapterProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  public AboutFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.mLocationAdapterProvider = mLocationAdapterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
  }

  public static MembersInjector<AboutFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    return new AboutFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        mLocationAdapterProvider,
        buildInfoProvider,
        applicationPreferenceProvider,
        appBuildProvider);
  }

  @Override
  public void injectMembers(AboutFrag instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectMLocationAdapter(instance, mLocationAdapterProvider.get());
    // AboutFrag declares its own bus field besides BaseFrag's.
    injectBus(instance, busProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
  }

  public static void injectMLocationAdapter(
      AboutFrag instance, LocationProviderAdapter mLocationAdapter) {
    instance.mLocationAdapter = mLocationAdapter;
  }

  public static void injectBus(AboutFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectBuildInfo(AboutFrag instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectApplicationPreference(
      AboutFrag instance, SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectAppBuild(AboutFrag instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }
}
