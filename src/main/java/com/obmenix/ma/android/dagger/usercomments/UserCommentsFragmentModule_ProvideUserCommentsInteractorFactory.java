/*
 * Builds a UserCommentsInteractor for Dagger by calling
 * UserCommentsFragmentModule.provideUserCommentsInteractor. get() goes through provideInstance,
 * which reads the repository and the AuthManagerHelper from their providers at that moment. It
 * then passes them to the proxy, which makes the module call and rejects a null result. The
 * factory stores no instance, so every get() calls the module again and builds a new interactor.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory
    implements Factory<UserCommentsInteractor> {
  private final UserCommentsFragmentModule module;

  private final Provider<UserCommentsRepository> userCommentsRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.userCommentsRepositoryProvider = userCommentsRepositoryProvider;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public UserCommentsInteractor get() {
    return provideInstance(module, userCommentsRepositoryProvider, authManagerHelperProvider);
  }

  public static UserCommentsInteractor provideInstance(
      UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    // Both providers are queried on each call, not at construction. The arguments are therefore
    // whatever those providers hand out now.
    return proxyProvideUserCommentsInteractor(
        module, userCommentsRepositoryProvider.get(), authManagerHelperProvider.get());
  }

  /**
   * This is the same as calling the constructor, kept static so wiring code can build the factory
   * in one call.
   */
  public static UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory create(
      UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(
        module, userCommentsRepositoryProvider, authManagerHelperProvider);
  }

  public static UserCommentsInteractor proxyProvideUserCommentsInteractor(
      UserCommentsFragmentModule instance,
      UserCommentsRepository userCommentsRepository,
      AuthManagerHelper authManagerHelper) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so a null is never injected.
    return Preconditions.checkNotNull(
        instance.provideUserCommentsInteractor(userCommentsRepository, authManagerHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
