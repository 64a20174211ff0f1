/*
 * Dagger factory for the IssueDetailState/PresenterAction ReduxStore, built by the static
 * providesIssueDetailStore on IssueDetailActivityModule. It holds two providers, one for the
 * matching ReduxMachine reducer and one for AuthManagerHelper. On each get() it resolves them in
 * that order before passing both to the static method. A null store from that method becomes a
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory implements Factory<ReduxStore<IssueDetailState, PresenterAction>> {
  /**
   * Reducer source; its IssueDetailState and PresenterAction type arguments must match the store
   * type this factory returns.
   */
  private final Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public IssueDetailActivityModule_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<IssueDetailState, PresenterAction> get() {
    return provideInstance(reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> provideInstance(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // Nothing is cached, so each call yields a store built from a fresh pass over both providers.
    return proxyProvidesIssueDetailStore$core_kingsporttnRelease(reducerProvider.get(), authManagerProvider.get());
  }

  public static IssueDetailActivityModule_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory create(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new IssueDetailActivityModule_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory(reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> proxyProvidesIssueDetailStore$core_kingsporttnRelease(
      ReduxMachine<IssueDetailState, PresenterAction> issueDetailActionReferenceMachine,
      AuthManagerHelper authManager) {
    // issueDetailActionReferenceMachine is the reducer from reducerProvider; the module method
    // receives it under that name.
    return Preconditions.checkNotNull(IssueDetailActivityModule.providesIssueDetailStore$core_kingsporttnRelease(issueDetailActionReferenceMachine, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
