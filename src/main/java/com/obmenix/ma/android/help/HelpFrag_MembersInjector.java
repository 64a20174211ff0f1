/*
 * Copies one value from each of five providers into a HelpFrag's fields on each injectMembers
 * call. Every provider is asked afresh, so injecting the same fragment twice overwrites every
 * field with new results. The static setters also let other code set a single field without
 * building an injector.
 */
package com.obmenix.ma.android.help;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HelpFrag's fields: the BaseFrag fields first, then the "mobile_config_options"
 * preferences.
 */
public final class HelpFrag_MembersInjector implements MembersInjector<HelpFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HelpFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Same as the constructor. The provider order must follow the parameters, because all the
   * providers share the Provider type and a swap would not be caught by type.
   */
  public static MembersInjector<HelpFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HelpFrag_MembersInjector(
        busProvider, eventTrackerProvider, firebaseAnalyticsProvider, resolverProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HelpFrag instance) {
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(HelpFrag instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
