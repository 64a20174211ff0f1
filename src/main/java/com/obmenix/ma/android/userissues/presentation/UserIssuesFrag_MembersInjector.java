/*
 * Field injector for UserIssuesFrag. It keeps a Provider for each injected field and, whenever
 * injectMembers runs, gets a value from each provider and stores it on the fragment. The Bus,
 * EventTracker, FirebaseAnalytics and StringRefResolver fields belong to BaseFrag and go through
 * BaseFrag_MembersInjector's static setters. The presenter, StatusMap and StatusColor fields come
 * next, through the setters in this class. Those setters assign the Kotlin lateinit fields
 * directly, which is possible because a lateinit backing field shares its setter's visibility.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserIssuesFrag's fields: the BaseFrag fields first, then its own.
 */
public final class UserIssuesFrag_MembersInjector implements MembersInjector<UserIssuesFrag> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<UserIssuesPresenter> presenterProvider;

  private final Provider<StatusMap> statusMapProvider;

  private final Provider<StatusColor> statusColorProvider;

  public UserIssuesFrag_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<UserIssuesPresenter> presenterProvider,
      Provider<StatusMap> statusMapProvider,
      Provider<StatusColor> statusColorProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.presenterProvider = presenterProvider;
    this.statusMapProvider = statusMapProvider;
    this.statusColorProvider = statusColorProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<UserIssuesFrag> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<UserIssuesPresenter> presenterProvider,
      Provider<StatusMap> statusMapProvider,
      Provider<StatusColor> statusColorProvider) {
    return new UserIssuesFrag_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        presenterProvider,
        statusMapProvider,
        statusColorProvider);
  }

  @Override
  public void injectMembers(UserIssuesFrag instance) {
    // BaseFrag's fields are written before the subclass's fields.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStatusMap(instance, statusMapProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
  }

  /**
   * Each setter is static, so a single field can be written without an injector instance.
   */
  public static void injectPresenter(UserIssuesFrag instance, UserIssuesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStatusMap(UserIssuesFrag instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  public static void injectStatusColor(UserIssuesFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }
}
