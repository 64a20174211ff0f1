/*
 * Builds the membership screen's ReduxStore. get resolves the reducer machine and the auth helper
 * from their providers, in that order. It passes both to the module instance's
 * providesMembershipStore$base_release and rejects a null result. Each get calls the module again
 * with freshly resolved dependencies.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory
    implements Factory<ReduxStore<MembershipState, PresenterAction>> {
  /**
   * Unlike the login reducer and store factories, this one calls an instance method, so the module
   * object is kept.
   */
  private final MembershipActivityModule module;

  private final Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<MembershipState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<MembershipState, PresenterAction> provideInstance(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The reducer is resolved before the auth helper; a provider that throws stops the build
    // before the module is called.
    return proxyProvidesMembershipStore$base_release(module, reducerProvider.get(), authManagerProvider.get());
  }

  public static MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory create(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory(module, reducerProvider, authManagerProvider);
  }

  /**
   * For callers that already hold both dependencies.
   */
  public static ReduxStore<MembershipState, PresenterAction> proxyProvidesMembershipStore$base_release(
      MembershipActivityModule instance,
      ReduxMachine<MembershipState, PresenterAction> reducer,
      AuthManagerHelper authManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesMembershipStore$base_release(reducer, authManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
