/*
 * Fills MeFrag's injected fields from seven providers. injectMembers first sets the four fields
 * MeFrag inherits, through BaseFrag_MembersInjector: bus, event tracker, Firebase Analytics and
 * string resolver. It then sets MeFrag's own bus, auth manager, build info and application
 * preferences. Each field takes a fresh provider call, so busProvider.get() runs twice per
 * injection, once for the inherited bus and once for MeFrag's own. The static inject methods let
 * single fields be set separately.
 */
package com.obmenix.ma.android.profile;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFrag_MembersInjector implements MembersInjector<MeFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MeFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.authManagerProvider = authManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
  }

  public static MembersInjector<MeFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<SharedPreferences> applicationPreferenceProvider) {
    return new MeFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        authManagerProvider,
        buildInfoProvider,
        applicationPreferenceProvider);
  }

  @Override
  public void injectMembers(MeFrag instance) {
    // Inherited fields are set before MeFrag's own fields, using the same provider order as the
    // constructor.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // A second busProvider.get() call, this one for the bus field declared in MeFrag itself.
    injectBus(instance, busProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
  }

  /**
   * Writes the field directly. This compiles only because MeFrag's injected fields are not private
   * and this class sits in the same package.
   */
  public static void injectBus(MeFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAuthManager(MeFrag instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectBuildInfo(MeFrag instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectApplicationPreference(
      MeFrag instance, SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }
}
