/*
 * Creates the ReduxStore<ReportState, PresenterAction> by passing a ReduxMachine and an
 * AuthManagerHelper to providesReduxStore$core_kingsporttnRelease on the held
 * ReportActivityModule. The machine comes from its own provider, so this factory is the last step
 * in the chain that runs from reducer and effects to machine to store. provideInstance fetches
 * both dependencies on each call, and the proxy forbids a null store.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReduxStore$core_kingsporttnReleaseFactory implements Factory<ReduxStore<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  /**
   * When this provider is unscoped, each store request also builds a new machine, and with it new
   * reducer and effects objects.
   */
  private final Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public ReportActivityModule_ProvidesReduxStore$core_kingsporttnReleaseFactory(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.machineProvider = machineProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<ReportState, PresenterAction> get() {
    return provideInstance(module, machineProvider, authManagerProvider);
  }

  public static ReduxStore<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The machine is resolved before the auth helper; a failure while building the machine means
    // the auth helper is never requested.
    return proxyProvidesReduxStore$core_kingsporttnRelease(module, machineProvider.get(), authManagerProvider.get());
  }

  public static ReportActivityModule_ProvidesReduxStore$core_kingsporttnReleaseFactory create(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new ReportActivityModule_ProvidesReduxStore$core_kingsporttnReleaseFactory(module, machineProvider, authManagerProvider);
  }

  public static ReduxStore<ReportState, PresenterAction> proxyProvidesReduxStore$core_kingsporttnRelease(
      ReportActivityModule instance, ReduxMachine<ReportState, PresenterAction> machine,
      AuthManagerHelper authManagerHelper) {
    // Throws NullPointerException with this message if the module returns a null store.
    return Preconditions.checkNotNull(instance.providesReduxStore$core_kingsporttnRelease(machine, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
