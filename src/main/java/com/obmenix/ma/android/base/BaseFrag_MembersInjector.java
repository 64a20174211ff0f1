/*
 * Fills the four injected fields of a BaseFrag from providers, taking one value from each provider
 * per injectMembers call. Each static inject method sets a single field. They are public so that
 * injectors of subclasses, such as BoardsFragment's, can reuse them for the inherited fields
 * before setting their own.
 */
package com.obmenix.ma.android.base;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.util.StringRefResolver;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFrag_MembersInjector implements MembersInjector<BaseFrag> {
  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BaseFrag_MembersInjector(Provider<StringRefResolver> resolverProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Bus> busProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.resolverProvider = resolverProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.busProvider = busProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BaseFrag> create(Provider<StringRefResolver> resolverProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Bus> busProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BaseFrag_MembersInjector(resolverProvider, eventTrackerProvider, busProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseFrag instance) {
    // Fields are set in resolver, event tracker, bus, analytics order. Each get() runs here, so a
    // provider that builds a new object yields a new one per fragment.
    injectResolver(instance, resolverProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectBus(instance, busProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so BaseFrag's resolver must not be private to this package.
   */
  public static void injectResolver(BaseFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectEventTracker(BaseFrag instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectBus(BaseFrag instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectFirebaseAnalytics(BaseFrag instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
