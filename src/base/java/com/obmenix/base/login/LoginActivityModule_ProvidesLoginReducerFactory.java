/*
 * Builds the login screen's ReduxMachine for Dagger from three dependencies. get resolves the auth
 * helper, profile repository and push token manager providers, in that order. It then passes them
 * to the static LoginActivityModule.providesLoginReducer, so no module instance is held. Every get
 * builds a new machine.
 */
package com.obmenix.base.login;

import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesLoginReducerFactory implements Factory<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> {
  /**
   * Providers, not instances, are kept, so each dependency is fetched only when a machine is
   * built.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  public LoginActivityModule_ProvidesLoginReducerFactory(Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return provideInstance(authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> provideInstance(Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    // Each provider's get runs on every call, so a dependency the provider does not reuse is
    // created anew for each machine.
    return proxyProvidesLoginReducer(authManagerProvider.get(), userProfileRepositoryProvider.get(), pushTokenManagerProvider.get());
  }

  public static LoginActivityModule_ProvidesLoginReducerFactory create(Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    return new LoginActivityModule_ProvidesLoginReducerFactory(authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  /**
   * Takes resolved instances, for callers that already hold them and want to skip the providers.
   */
  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> proxyProvidesLoginReducer(AuthManagerHelper authManager, UserProfileRepository userProfileRepository, PushTokenManager pushTokenManager) {
    // Throws NullPointerException with this message if providesLoginReducer returns null.
    return Preconditions.checkNotNull(LoginActivityModule.providesLoginReducer(authManager, userProfileRepository, pushTokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
