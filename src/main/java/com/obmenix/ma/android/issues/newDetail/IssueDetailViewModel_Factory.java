/*
 * Supplies IssueDetailViewModel instances: get delegates to provideInstance, which reads a store
 * from the provider on every call and wraps it in a new view model. Whether view models share one
 * store depends on how that provider is scoped. newIssueDetailViewModel skips the provider when
 * the store is already in hand.
 */
package com.obmenix.ma.android.issues.newDetail;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IssueDetailViewModel around the store on every get().
 */
public final class IssueDetailViewModel_Factory implements Factory<IssueDetailViewModel> {
  private final Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider;

  public IssueDetailViewModel_Factory(Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public IssueDetailViewModel get() {
    return provideInstance(storeProvider);
  }

  public static IssueDetailViewModel provideInstance(Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    return new IssueDetailViewModel(storeProvider.get());
  }

  public static IssueDetailViewModel_Factory create(Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    return new IssueDetailViewModel_Factory(storeProvider);
  }

  public static IssueDetailViewModel newIssueDetailViewModel(ReduxStore<IssueDetailState, PresenterAction> store) {
    return new IssueDetailViewModel(store);
  }
}
