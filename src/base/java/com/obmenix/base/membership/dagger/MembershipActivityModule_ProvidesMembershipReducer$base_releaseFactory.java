/*
 * Builds a ReduxMachine over MembershipState and PresenterAction by reading an AuthManagerHelper,
 * SCFService and OAuthService from their providers and handing them to the module's
 * providesMembershipReducer$base_release method. get() calls the static provideInstance, which
 * resolves the providers and passes the values to the static proxy, and the proxy rejects a null
 * result. create builds the same factory as the constructor, and the factory keeps no state
 * besides the four references it stores.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory
    implements Factory<ReduxMachine<MembershipState, PresenterAction>> {
  /**
   * The module whose method actually builds the reducer; every get() call goes through this one
   * instance.
   */
  private final MembershipActivityModule module;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory(
      MembershipActivityModule module,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public ReduxMachine<MembershipState, PresenterAction> get() {
    // No result is cached here, so each get() resolves the providers again and calls the module
    // again.
    return provideInstance(module,
        authManagerProvider, scfServiceProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<MembershipState, PresenterAction> provideInstance(
      MembershipActivityModule module,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // The providers are read in argument order (auth, SCF, OAuth), all before the module method
    // runs.
    return proxyProvidesMembershipReducer$base_release(module,
        authManagerProvider.get(), scfServiceProvider.get(), oAuthServiceProvider.get());
  }

  public static MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory create(
      MembershipActivityModule module,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory(module,
        authManagerProvider, scfServiceProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<MembershipState, PresenterAction> proxyProvidesMembershipReducer$base_release(
      MembershipActivityModule instance ,
      AuthManagerHelper authManagerhelper,
      SCFService scfService,
      OAuthService oAuthService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.providesMembershipReducer$base_release(authManagerhelper,
            scfService, oAuthService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
