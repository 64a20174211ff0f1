/*
 * Supplies the report ReduxReducer by calling providesReportReducer$core_kingsporttnRelease, a
 * no-argument instance method on ReportActivityModule. The factory has no provider dependencies,
 * so it holds only the module, and each get() call asks the module for a reducer and rejects a
 * null result.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesReportReducer$core_kingsporttnReleaseFactory implements Factory<ReduxReducer<ReportState, PresenterAction>> {
  /**
   * The sole state; it must be non-null because the proxy calls an instance method on it.
   */
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesReportReducer$core_kingsporttnReleaseFactory(
      ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public ReduxReducer<ReportState, PresenterAction> get() {
    return provideInstance(module);
  }

  public static ReduxReducer<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module) {
    // With no providers to resolve, this only forwards to the proxy; whether a new reducer is made
    // on each call depends on the module method.
    return proxyProvidesReportReducer$core_kingsporttnRelease(module);
  }

  public static ReportActivityModule_ProvidesReportReducer$core_kingsporttnReleaseFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesReportReducer$core_kingsporttnReleaseFactory(module);
  }

  public static ReduxReducer<ReportState, PresenterAction> proxyProvidesReportReducer$core_kingsporttnRelease(
      ReportActivityModule instance) {
    // A null reducer from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesReportReducer$core_kingsporttnRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
