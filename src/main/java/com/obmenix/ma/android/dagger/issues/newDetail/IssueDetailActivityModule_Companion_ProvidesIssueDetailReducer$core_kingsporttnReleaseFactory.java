/*
 * Dagger factory that builds the ReduxMachine for IssueDetailState and PresenterAction, the
 * reducer bound by the Companion object of IssueDetailActivityModule. It keeps the companion
 * instance and five providers: the attachment repository, the issue-detail repository, the
 * AuthManagerHelper, the SCFService and the OAuthService. Each get() resolves all five providers
 * in that order and passes the results to the companion's providesIssueDetailReducer method,
 * throwing if it returns null. The static create and provideInstance let a component build the
 * factory, or get one reducer straight from a set of providers.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory implements Factory<ReduxMachine<IssueDetailState, PresenterAction>> {
  /**
   * Companion object whose instance method does the actual construction; every call dereferences
   * it, so it must be non-null.
   */
  private final IssueDetailActivityModule.Companion module;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IssueDetailRepository> issueDetailRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Takes every dependency as a Provider, so building the factory never resolves a dependency.
   */
  public IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory(IssueDetailActivityModule.Companion module,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.module = module;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.issueDetailRepositoryProvider = issueDetailRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public ReduxMachine<IssueDetailState, PresenterAction> get() {
    return provideInstance(module, attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> provideInstance(IssueDetailActivityModule.Companion module,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Argument order is attachment repository, issue repository, auth manager, SCF service, OAuth
    // service. Java evaluates the provider get() calls left to right, so any side effects of
    // resolving them follow that order.
    return proxyProvidesIssueDetailReducer$core_kingsporttnRelease(module, attachmentRepositoryProvider.get(), issueDetailRepositoryProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), oAuthServiceProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory create(IssueDetailActivityModule.Companion module,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // create only wires the providers; none is resolved until get() is called.
    return new IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory(module, attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> proxyProvidesIssueDetailReducer$core_kingsporttnRelease(IssueDetailActivityModule.Companion instance,
      AttachmentRepository attachmentRepository, IssueDetailRepository issueDetailRepository,
      AuthManagerHelper authManager, SCFService scfService, OAuthService oAuthService) {
    // A null reducer from the companion becomes a NullPointerException here, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(instance.providesIssueDetailReducer$core_kingsporttnRelease(attachmentRepository, issueDetailRepository, authManager, scfService, oAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
