/*
 * Assembles the ReduxMachine<ReportState, PresenterAction> from a ReduxReducer and ReduxEffects
 * through providesReportMachine$core_kingsporttnRelease on the held ReportActivityModule. It joins
 * the two halves of the report state logic: the reducer and the effects each come from their own
 * provider, and the store factory consumes the resulting machine. Each get() call fetches one
 * reducer and one effects object, then calls the module. A null machine raises
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReportMachine$core_kingsporttnReleaseFactory implements Factory<ReduxMachine<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  /**
   * Typically backed by the reducer factory, which needs only the module.
   */
  private final Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider;

  /**
   * Typically backed by the effects factory, so resolving it pulls in all six of that factory's
   * dependencies.
   */
  private final Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider;

  public ReportActivityModule_ProvidesReportMachine$core_kingsporttnReleaseFactory(
      ReportActivityModule module,
      Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.effectsProvider = effectsProvider;
  }

  @Override
  public ReduxMachine<ReportState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, effectsProvider);
  }

  public static ReduxMachine<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module,
      Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    // The reducer is fetched before the effects; if both providers are unscoped, one call here
    // creates a new reducer, a new effects object and everything the effects depend on.
    return proxyProvidesReportMachine$core_kingsporttnRelease(module, reducerProvider.get(), effectsProvider.get());
  }

  public static ReportActivityModule_ProvidesReportMachine$core_kingsporttnReleaseFactory create(
      ReportActivityModule module,
      Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    return new ReportActivityModule_ProvidesReportMachine$core_kingsporttnReleaseFactory(module, reducerProvider, effectsProvider);
  }

  public static ReduxMachine<ReportState, PresenterAction> proxyProvidesReportMachine$core_kingsporttnRelease(
      ReportActivityModule instance, ReduxReducer<ReportState, PresenterAction> reducer,
      ReduxEffects<ReportState, PresenterAction> effects) {
    // The null check keeps a missing machine from reaching the store factory as null.
    return Preconditions.checkNotNull(instance.providesReportMachine$core_kingsporttnRelease(reducer, effects), "Cannot return null from a non-@Nullable @Provides method");
  }
}
