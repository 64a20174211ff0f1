/*
 * Dagger factory that builds the IssueDetailState/PresenterAction ReduxMachine by calling the
 * static providesIssueDetailReducer on IssueDetailActivityModule, so it keeps no module instance,
 * only five providers. Each get() resolves the attachment repository, issue-detail repository,
 * AuthManagerHelper, SCFService and OAuthService in that order. It passes them to the static
 * method and throws a NullPointerException if that returns null. The static create and
 * provideInstance give a component two entry points: build a reusable factory, or resolve one
 * instance directly from a set of providers.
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

public final class IssueDetailActivityModule_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory implements Factory<ReduxMachine<IssueDetailState, PresenterAction>> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IssueDetailRepository> issueDetailRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Holds providers only; no dependency is resolved while the factory is built.
   */
  public IssueDetailActivityModule_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.issueDetailRepositoryProvider = issueDetailRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public ReduxMachine<IssueDetailState, PresenterAction> get() {
    // Delegates to provideInstance so that get() and direct static use build the reducer the same
    // way.
    return provideInstance(attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> provideInstance(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Each provider's get() runs once per call, left to right, so a new reducer is built every
    // time from whatever each provider hands out at that moment.
    return proxyProvidesIssueDetailReducer$core_kingsporttnRelease(attachmentRepositoryProvider.get(), issueDetailRepositoryProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), oAuthServiceProvider.get());
  }

  public static IssueDetailActivityModule_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new IssueDetailActivityModule_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory(attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> proxyProvidesIssueDetailReducer$core_kingsporttnRelease(
      AttachmentRepository attachmentRepository, IssueDetailRepository issueDetailRepository,
      AuthManagerHelper authManager, SCFService scfService, OAuthService oAuthService) {
    // Static call on the module class; the Companion variant of this factory does the same through
    // an instance.
    return Preconditions.checkNotNull(IssueDetailActivityModule.providesIssueDetailReducer$core_kingsporttnRelease(attachmentRepository, issueDetailRepository, authManager, scfService, oAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
