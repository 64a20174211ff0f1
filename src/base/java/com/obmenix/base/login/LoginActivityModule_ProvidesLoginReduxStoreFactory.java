/*
 * Turns the login ReduxMachine into a ReduxStore for Dagger. get takes a machine from the provider
 * and hands it to the static LoginActivityModule.providesLoginReduxStore. The provider is asked on
 * every get, so each store is built on whatever machine that provider yields at that moment.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesLoginReduxStoreFactory implements Factory<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> {
  /**
   * Supplies the ReduxMachine that each new store is built from.
   */
  private final Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider;

  public LoginActivityModule_ProvidesLoginReduxStoreFactory(Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    this.loginReduxStoreProvider = loginReduxStoreProvider;
  }

  @Override
  public ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return provideInstance(loginReduxStoreProvider);
  }

  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> provideInstance(Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return proxyProvidesLoginReduxStore(loginReduxStoreProvider.get());
  }

  public static LoginActivityModule_ProvidesLoginReduxStoreFactory create(Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return new LoginActivityModule_ProvidesLoginReduxStoreFactory(loginReduxStoreProvider);
  }

  /**
   * Skips the provider when the caller already has a machine.
   */
  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> proxyProvidesLoginReduxStore(ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> loginReduxStore) {
    // If the module returns a null store, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(LoginActivityModule.providesLoginReduxStore(loginReduxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
