/*
 * Dagger factory that builds a ReportViewModel from a store of ReportState and PresenterAction.
 */
package com.obmenix.ma.android.report;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new ReportViewModel over the store the provider returns.
 */
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ReduxStore<ReportState, PresenterAction>> storeProvider;

  public ReportViewModel_Factory(Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReportViewModel get() {
    // The store is fetched per call, so whether view models share one store depends on that
    // provider's binding.
    return new ReportViewModel(storeProvider.get());
  }

  /**
   * Wraps the provider without calling it; no store is fetched until get().
   */
  public static ReportViewModel_Factory create(
      Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    return new ReportViewModel_Factory(storeProvider);
  }
}
