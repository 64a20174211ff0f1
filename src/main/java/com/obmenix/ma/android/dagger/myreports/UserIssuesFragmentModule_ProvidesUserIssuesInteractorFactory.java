/*
 * Builds a UserIssuesInteractor for Dagger by calling
 * UserIssuesFragmentModule.providesUserIssuesInteractor. get() goes through provideInstance, which
 * reads the repository and the AuthManagerHelper from their providers at that moment. It then
 * passes them to the proxy, which makes the module call and rejects a null result. The factory
 * stores no instance, so every get() calls the module again and builds a new interactor.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory
    implements Factory<UserIssuesInteractor> {
  private final UserIssuesFragmentModule module;

  private final Provider<UserIssuesRepository> userIssuesRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.userIssuesRepositoryProvider = userIssuesRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public UserIssuesInteractor get() {
    return provideInstance(module, userIssuesRepositoryProvider, authManagerHelperProvider);
  }

  public static UserIssuesInteractor provideInstance(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    // Both providers are queried on each call, not at construction. The arguments are therefore
    // whatever those providers hand out now.
    return proxyProvidesUserIssuesInteractor(
        module, userIssuesRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  /**
   * This is the same as calling the constructor, kept static so wiring code can build the factory
   * in one call.
   */
  public static UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory create(
      UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(
        module, userIssuesRepositoryProvider, authManagerHelperProvider);
  }

  public static UserIssuesInteractor proxyProvidesUserIssuesInteractor(
      UserIssuesFragmentModule instance,
      UserIssuesRepository userIssuesRepository,
      AuthManagerHelper authManagerHelper) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so a null is never injected.
    return Preconditions.checkNotNull(
        instance.providesUserIssuesInteractor(userIssuesRepository, authManagerHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
