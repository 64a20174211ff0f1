/*
 * Field injector for UserCommentsFragment. It holds one Provider per injected field, and on each
 * injectMembers call it takes a value from every provider and writes it into the fragment. The
 * four BaseFrag fields go through BaseFrag_MembersInjector's static setters, then the fragment's
 * own three fields go through the static setters below. Those setters assign the fields directly,
 * so the fields must not be private. Kotlin gives a lateinit property's backing field the same
 * visibility as its setter.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills UserCommentsFragment's fields: the BaseFrag fields first, then its own.
 */
public final class UserCommentsFragment_MembersInjector implements MembersInjector<UserCommentsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserCommentsPresenter> userCommentsPresenterProvider;

  public UserCommentsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<UserCommentsPresenter> userCommentsPresenterProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
    this.retrofitProvider = retrofitProvider;
    this.userCommentsPresenterProvider = userCommentsPresenterProvider;
  }

  /**
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<UserCommentsFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SCFServiceV2> scfServiceV2Provider,
      Provider<Retrofit> retrofitProvider,
      Provider<UserCommentsPresenter> userCommentsPresenterProvider) {
    return new UserCommentsFragment_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        scfServiceV2Provider,
        retrofitProvider,
        userCommentsPresenterProvider);
  }

  @Override
  public void injectMembers(UserCommentsFragment instance) {
    // Superclass fields are filled first, then the subclass's own fields.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectScfServiceV2(instance, scfServiceV2Provider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectUserCommentsPresenter(instance, userCommentsPresenterProvider.get());
  }

  /**
   * Each setter is static, so one field can be set without building the whole injector.
   */
  public static void injectScfServiceV2(UserCommentsFragment instance, SCFServiceV2 scfServiceV2) {
    instance.scfServiceV2 = scfServiceV2;
  }

  public static void injectRetrofit(UserCommentsFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectUserCommentsPresenter(
      UserCommentsFragment instance, UserCommentsPresenter userCommentsPresenter) {
    instance.userCommentsPresenter = userCommentsPresenter;
  }
}
