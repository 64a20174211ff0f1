/*
 * Builds a UserCommentsPresenter for Dagger from
 * UserCommentsFragmentModule.provideUserCommentsPresenter. get() asks the interactor provider for
 * an interactor at that moment, then calls the module through the proxy, which rejects a null
 * result. The factory stores no presenter, so each get() builds a new one.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory
    implements Factory<UserCommentsPresenter> {
  private final UserCommentsFragmentModule module;

  private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    this.module = module;
    this.userCommentsInteractorProvider = userCommentsInteractorProvider;
  }

  @Override
  public UserCommentsPresenter get() {
    return provideInstance(module, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter provideInstance(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    // The interactor is fetched on every call. If its provider is scoped, each presenter built
    // here receives that same interactor.
    return proxyProvideUserCommentsPresenter(module, userCommentsInteractorProvider.get());
  }

  public static UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory create(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    return new UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(
        module, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter proxyProvideUserCommentsPresenter(
      UserCommentsFragmentModule instance, UserCommentsInteractor userCommentsInteractor) {
    // A null from the module method fails here as a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.provideUserCommentsPresenter(userCommentsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
