/*
 * Fills a BoardsFragment's injected fields from six providers, with one get() per field per
 * injectMembers call. The BaseFrag fields are set through BaseFrag_MembersInjector's static
 * methods. The fragment's own event tracker, map helper and view model factory follow.
 */
package com.obmenix.ma.android.board;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BoardsFragment's fields: the BaseFrag fields first, then its own.
 */
public final class BoardsFragment_MembersInjector implements MembersInjector<BoardsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Parameter order differs from BaseFrag_MembersInjector's constructor. Callers must pass bus,
   * event tracker, analytics, resolver, map helper, then view model factory.
   */
  public BoardsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoardsFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BoardsFragment_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        mapHelperProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoardsFragment instance) {
    // Inherited fields are set before the fragment's own, here in bus, tracker, analytics,
    // resolver order.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    // The same eventTrackerProvider also fills BoardsFragment's own field below. Each get() is a
    // separate call, so an unscoped provider may hand the two fields different objects.
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // BoardsFragment declares its own eventTracker field besides BaseFrag's.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    // Only the factory is injected. The fragment builds its BoardsViewModel from it in
    // onViewCreated, after injection has finished.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets BoardsFragment's own eventTracker, apart from the field
   * BaseFrag_MembersInjector.injectEventTracker sets.
   */
  public static void injectEventTracker(BoardsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectMapHelper(BoardsFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectViewModelFactory(
      BoardsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
