/*
 * Builds the feed's ReduxStore of FeedState and PresenterAction by giving IssuesFragmentModule a
 * ReduxMachine, an AuthManagerHelper and a PlaceProvider. get() resolves all three and calls the
 * module directly, and a null store is rejected with a NullPointerException. No store is kept
 * here, so any sharing of one store comes from scoping outside this class.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.issues.FeedState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  private final IssuesFragmentModule module;

  /**
   * The state machine passed to the module as its first argument.
   */
  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory(IssuesFragmentModule module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    // The providers are asked in the order machine, auth helper, place provider, all before the
    // module runs. A throw from any of them leaves the module uncalled.
    return Preconditions.checkNotNull(module.providesFeedStore$base_release(reducerProvider.get(), authManagerProvider.get(), placeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory create(
      IssuesFragmentModule module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory(module, reducerProvider, authManagerProvider, placeProvider);
  }
}
