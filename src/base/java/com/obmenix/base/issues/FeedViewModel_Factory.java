/*
 * Builds FeedViewModel instances around a ReduxStore of FeedState and PresenterAction. The store
 * is requested only when get() runs, so creating this factory builds no store.
 */
package com.obmenix.base.issues;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new FeedViewModel over the store the provider returns.
 */
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<ReduxStore<FeedState, PresenterAction>> storeProvider;

  public FeedViewModel_Factory(Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FeedViewModel get() {
    // Whether two view models share one store depends on how the store provider is scoped.
    return new FeedViewModel(storeProvider.get());
  }

  public static FeedViewModel_Factory create(
      Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    return new FeedViewModel_Factory(storeProvider);
  }
}
