/*
 * Builds the ReduxEffects<ReportState, PresenterAction> for the report screen by calling
 * providesReduxEffects$core_kingsporttnRelease on a held ReportActivityModule instance. Besides
 * the module, the factory stores six providers: stepper repository, attachment repository, event
 * tracker, Context, geocoder repository and auth manager helper. Each get() call runs
 * provideInstance, which pulls one value from every provider, then the proxy, which calls the
 * module and turns a null result into a NullPointerException. Nothing is cached, so repeated get()
 * calls ask the module for effects each time. The effects produced here feed the machine factory,
 * which pairs them with a reducer.
 */
package com.obmenix.ma.android.dagger.report;

import android.content.Context;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReduxEffects$core_kingsporttnReleaseFactory implements Factory<ReduxEffects<ReportState, PresenterAction>> {
  /**
   * Required because the provider method is an instance method; a null module makes the proxy call
   * fail.
   */
  private final ReportActivityModule module;

  private final Provider<ReportStepperRepository> reportStepperRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  /**
   * Named authManagerProvider here, but its value is passed on as the AuthManagerHelper argument
   * of the module method.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  public ReportActivityModule_ProvidesReduxEffects$core_kingsporttnReleaseFactory(
      ReportActivityModule module,
      Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.reportStepperRepositoryProvider = reportStepperRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxEffects<ReportState, PresenterAction> get() {
    // Delegates to the static path so the instance and static routes share one resolution
    // sequence.
    return provideInstance(module, reportStepperRepositoryProvider, attachmentsRepositoryProvider, eventTrackerProvider, contextProvider, geocoderRepositoryProvider, authManagerProvider);
  }

  public static ReduxEffects<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module,
      Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // Providers resolve left to right in the module method's parameter order; an exception from
    // any of them aborts the call before the module runs, and later providers are not queried.
    return proxyProvidesReduxEffects$core_kingsporttnRelease(module, reportStepperRepositoryProvider.get(), attachmentsRepositoryProvider.get(), eventTrackerProvider.get(), contextProvider.get(), geocoderRepositoryProvider.get(), authManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched until get() runs.
   */
  public static ReportActivityModule_ProvidesReduxEffects$core_kingsporttnReleaseFactory create(
      ReportActivityModule module,
      Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new ReportActivityModule_ProvidesReduxEffects$core_kingsporttnReleaseFactory(module, reportStepperRepositoryProvider, attachmentsRepositoryProvider, eventTrackerProvider, contextProvider, geocoderRepositoryProvider, authManagerProvider);
  }

  public static ReduxEffects<ReportState, PresenterAction> proxyProvidesReduxEffects$core_kingsporttnRelease(
      ReportActivityModule instance, ReportStepperRepository stepperRepository,
      AttachmentRepository attachmentsRepository, EventTracker eventTracker, Context context,
      GeocoderRepository geocoderRepository, AuthManagerHelper authManagerHelper) {
    // A null ReduxEffects from the module raises NullPointerException with this message instead of
    // reaching the machine.
    return Preconditions.checkNotNull(instance.providesReduxEffects$core_kingsporttnRelease(stepperRepository, attachmentsRepository, eventTracker, context, geocoderRepository, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
