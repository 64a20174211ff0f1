/*
 * Fills a NoticesFragment's injected fields from five providers. The bus, event tracker, Firebase
 * Analytics and string resolver are set through BaseFrag_MembersInjector's static setters, so the
 * same field code serves any fragment that has those fields. Only the view model factory is set by
 * this class. Each injectMembers call takes one value from every provider.
 */
package com.obmenix.ma.android.notices;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NoticesFragment's injected fields: the BaseFrag fields first, then the view model factory.
 */
public final class NoticesFragment_MembersInjector implements MembersInjector<NoticesFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NoticesFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static MembersInjector<NoticesFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NoticesFragment_MembersInjector(
        busProvider, eventTrackerProvider, firebaseAnalyticsProvider, resolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NoticesFragment instance) {
    // The BaseFrag fields are set first, so they are already in place when the fragment's own
    // field is assigned.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      NoticesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field assignment, so viewModelFactory must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
