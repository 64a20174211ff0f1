/*
 * Builds the ReduxStore for FeedState and PresenterAction from a reducer, an authentication helper
 * and a place provider. get() hands the companion instance and the three providers to
 * provideInstance, which resolves each and passes them to the proxy method; that calls the
 * companion's store method and rejects null. The reducer dependency has the same ReduxMachine type
 * that the feed reducer factories produce.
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

public final class IssuesFragModule_Companion_ProvidesFeedStore$core_kingsporttnReleaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  private final IssuesFragModule.Companion module;

  /**
   * Reducer the store is built around; it is resolved before the other two dependencies on every
   * get().
   */
  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragModule_Companion_ProvidesFeedStore$core_kingsporttnReleaseFactory(
      IssuesFragModule.Companion module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> provideInstance(
      IssuesFragModule.Companion module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    // Nothing is cached, so each get() resolves the reducer, authentication helper and place
    // provider again and calls the module method again; an exception from any provider stops the
    // store from being built.
    return proxyProvidesFeedStore$core_kingsporttnRelease(module, reducerProvider.get(), authManagerProvider.get(), placeProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesFeedStore$core_kingsporttnReleaseFactory create(
      IssuesFragModule.Companion module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragModule_Companion_ProvidesFeedStore$core_kingsporttnReleaseFactory(module, reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> proxyProvidesFeedStore$core_kingsporttnRelease(
      IssuesFragModule.Companion instance,
      ReduxMachine<FeedState, PresenterAction> reducer, AuthManagerHelper authManagerHelper,
      PlaceProvider placeProvider) {
    // A null store makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFeedStore$core_kingsporttnRelease(reducer, authManagerHelper, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
