/*
 * Creates a LoginViewModel from the login ReduxStore. get asks the store provider on each call and
 * passes the result to the constructor, so each view model gets whatever store that provider
 * returns.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider;

  public LoginViewModel_Factory(
      Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(storeProvider);
  }

  public static LoginViewModel provideInstance(
      Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    // There is no null check on the store; whatever the provider returns goes straight to the
    // constructor.
    return new LoginViewModel(storeProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    return new LoginViewModel_Factory(storeProvider);
  }

  /**
   * Builds a view model from a store the caller already holds, without a provider.
   */
  public static LoginViewModel newLoginViewModel(
      ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> store) {
    return new LoginViewModel(store);
  }
}
