/*
 * Dagger factory for UserIssuesPresenter. get builds the presenter with its no-argument
 * constructor, then hands it the interactor through UserIssuesPresenter_MembersInjector's setter,
 * so the returned instance can load. newUserIssuesPresenter returns an instance without that
 * setter call.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter, then sets its interactor through the injected setter.
 */
public final class UserIssuesPresenter_Factory implements Factory<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> userIssuesInteractorProvider;

  public UserIssuesPresenter_Factory(Provider<UserIssuesInteractor> userIssuesInteractorProvider) {
    this.userIssuesInteractorProvider = userIssuesInteractorProvider;
  }

  @Override
  public UserIssuesPresenter get() {
    // Each call constructs a new presenter.
    return provideInstance(userIssuesInteractorProvider);
  }

  public static UserIssuesPresenter provideInstance(
      Provider<UserIssuesInteractor> userIssuesInteractorProvider) {
    UserIssuesPresenter instance = new UserIssuesPresenter();
    // The setter call has to follow construction, because the interactor field is lateinit and
    // loadNextPage reads it.
    UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(
        instance, userIssuesInteractorProvider.get());
    return instance;
  }

  public static UserIssuesPresenter_Factory create(
      Provider<UserIssuesInteractor> userIssuesInteractorProvider) {
    return new UserIssuesPresenter_Factory(userIssuesInteractorProvider);
  }

  public static UserIssuesPresenter newUserIssuesPresenter() {
    return new UserIssuesPresenter();
  }
}
