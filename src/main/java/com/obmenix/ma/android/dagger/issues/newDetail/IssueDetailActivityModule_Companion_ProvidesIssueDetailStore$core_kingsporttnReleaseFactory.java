/*
 * Dagger factory for the ReduxStore over IssueDetailState and PresenterAction, as declared on the
 * Companion object of IssueDetailActivityModule. It holds the companion instance, a provider of
 * the matching ReduxMachine reducer and a provider of AuthManagerHelper. On get() it resolves the
 * reducer first, then the auth manager, and hands both to the companion's
 * providesIssueDetailStore. A null store is rejected with a NullPointerException.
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

public final class IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory implements Factory<ReduxStore<IssueDetailState, PresenterAction>> {
  private final IssueDetailActivityModule.Companion module;

  /**
   * Yields the reducer the store is built around; its type arguments must match the store's,
   * IssueDetailState and PresenterAction, for the call to compile.
   */
  private final Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory(IssueDetailActivityModule.Companion module,
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<IssueDetailState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> provideInstance(IssueDetailActivityModule.Companion module,
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // Both providers are resolved on every call; whether the reducer or auth manager is shared
    // between stores depends on how those providers are scoped.
    return proxyProvidesIssueDetailStore$core_kingsporttnRelease(module, reducerProvider.get(), authManagerProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory create(IssueDetailActivityModule.Companion module,
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> proxyProvidesIssueDetailStore$core_kingsporttnRelease(IssueDetailActivityModule.Companion instance,
      ReduxMachine<IssueDetailState, PresenterAction> issueDetailActionReferenceMachine,
      AuthManagerHelper authManager) {
    // The parameter issueDetailActionReferenceMachine carries the reducer obtained from
    // reducerProvider.get().
    return Preconditions.checkNotNull(instance.providesIssueDetailStore$core_kingsporttnRelease(issueDetailActionReferenceMachine, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
