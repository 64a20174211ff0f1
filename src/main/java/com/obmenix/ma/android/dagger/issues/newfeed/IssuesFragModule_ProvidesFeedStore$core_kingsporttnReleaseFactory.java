/*
 * Builds the ReduxStore for FeedState and PresenterAction from a reducer, an authentication helper
 * and a place provider by calling a static IssuesFragModule method. get() forwards to
 * provideInstance, which resolves the three dependencies and hands them to the proxy, which calls
 * the module and rejects null.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.issues.FeedState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_ProvidesFeedStore$core_kingsporttnReleaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  /**
   * Provider of the reducer the store is built around; its type matches what the feed reducer
   * factories produce.
   */
  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragModule_ProvidesFeedStore$core_kingsporttnReleaseFactory(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    return provideInstance(reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> provideInstance(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    // Resolution order is reducer, then authentication helper, then place provider; an exception
    // from any of them stops the store from being built, and each get() repeats the whole
    // sequence.
    return proxyProvidesFeedStore$core_kingsporttnRelease(reducerProvider.get(), authManagerProvider.get(), placeProvider.get());
  }

  public static IssuesFragModule_ProvidesFeedStore$core_kingsporttnReleaseFactory create(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragModule_ProvidesFeedStore$core_kingsporttnReleaseFactory(reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> proxyProvidesFeedStore$core_kingsporttnRelease(
      ReduxMachine<FeedState, PresenterAction> reducer,
      AuthManagerHelper authManagerHelper, PlaceProvider placeProvider) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(IssuesFragModule.providesFeedStore$core_kingsporttnRelease(reducer, authManagerHelper, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
