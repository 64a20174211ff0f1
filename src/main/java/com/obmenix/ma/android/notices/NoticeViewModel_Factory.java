/*
 * Supplies NoticeViewModel instances. get goes through provideInstance, which takes one auth
 * helper and one service from their providers and constructs the view model with them. create
 * builds the factory from the two providers, and newNoticeViewModel constructs a view model
 * straight from instances in hand. Whether the helper and service are shared between view models
 * depends on how those providers are scoped.
 */
package com.obmenix.ma.android.notices;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new NoticeViewModel.
 */
public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  public NoticeViewModel_Factory(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
  }

  @Override
  public NoticeViewModel get() {
    return provideInstance(authManagerHelperProvider, scfServiceV2Provider);
  }

  public static NoticeViewModel provideInstance(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    // Providers are read in constructor parameter order, once per call.
    return new NoticeViewModel(authManagerHelperProvider.get(), scfServiceV2Provider.get());
  }

  public static NoticeViewModel_Factory create(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    return new NoticeViewModel_Factory(authManagerHelperProvider, scfServiceV2Provider);
  }

  public static NoticeViewModel newNoticeViewModel(
      AuthManagerHelper authManagerHelper, SCFServiceV2 scfServiceV2) {
    return new NoticeViewModel(authManagerHelper, scfServiceV2);
  }
}
