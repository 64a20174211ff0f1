/*
 * Dagger members injector for UserIssuesPresenter. It holds a provider for the interactor, and
 * each injectMembers call takes one interactor from that provider and passes it to the presenter's
 * setter. The static create and inject methods let callers build the injector, or set an
 * interactor on a presenter they already hold.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIssuesPresenter_MembersInjector implements MembersInjector<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> userIssuesInteractorProvider;

  public UserIssuesPresenter_MembersInjector(
      Provider<UserIssuesInteractor> userIssuesInteractorProvider) {
    this.userIssuesInteractorProvider = userIssuesInteractorProvider;
  }

  public static MembersInjector<UserIssuesPresenter> create(
      Provider<UserIssuesInteractor> userIssuesInteractorProvider) {
    return new UserIssuesPresenter_MembersInjector(userIssuesInteractorProvider);
  }

  @Override
  public void injectMembers(UserIssuesPresenter instance) {
    // Calls get() once per injection, so whether presenters share an interactor depends on the
    // provider's scope.
    injectSetUserIssuesInteractor(instance, userIssuesInteractorProvider.get());
  }

  /**
   * Calls the presenter's injected setter.
   */
  public static void injectSetUserIssuesInteractor(
      UserIssuesPresenter instance, UserIssuesInteractor userIssuesInteractor) {
    instance.setUserIssuesInteractor(userIssuesInteractor);
  }
}
