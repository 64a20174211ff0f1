/*
 * Dagger module that builds the report screen's per-activity object graph. The activity given to
 * the constructor backs the display and snackbar helpers. A ReportReducer and a ReportEffects,
 * built from the repositories, event tracking, geocoding and auth, are joined into a
 * ReportMachine. That machine, composed with a CoreMachine over ReportState.baseLens, drives a
 * ReduxStore that starts from a default ReportState(). A nested binds module puts ReportViewModel
 * into the ViewModel map, and the companion module supplies StatusMap and StatusColor from the
 * Application without a module instance.
 */
package com.obmenix.ma.android.dagger.report

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportViewModel
import com.obmenix.ma.android.report.rxredux.ReduxEffects
import com.obmenix.ma.android.report.rxredux.ReduxReducer
import com.obmenix.ma.android.report.rxredux.ReportEffects
import com.obmenix.ma.android.report.rxredux.ReportMachine
import com.obmenix.ma.android.report.rxredux.ReportReducer

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import gov.kingsporttn.obmenix.R

import kotlin.jvm.JvmStatic

/**
 * Holds the activity, so a new module instance is needed for each activity whose component it
 * builds.
 */
@Module(includes = [ReportActivityModule.BindsModule::class])
class ReportActivityModule(private val activity: FragmentActivity) {

    /**
     * PerActivity keeps one instance per activity-scoped component, so every injection point in
     * that activity shares it.
     */
    @PerActivity
    @Provides
    fun providesDisplayService() = DisplayService(activity)

    @PerActivity
    @Provides
    fun providesSnackbarUtil() = SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)

    /**
     * Exposed under the generic ReduxReducer type, so the machine provider below depends on the
     * interface and not on ReportReducer.
     */
    @PerActivity
    @Provides
    internal fun providesReportReducer(): ReduxReducer<ReportState, PresenterAction> = ReportReducer()

    /**
     * Dagger resolves all six arguments from the graph before construction, including the Context
     * binding supplied elsewhere.
     */
    @PerActivity
    @Provides
    internal fun providesReduxEffects(
        reportStepperRepository: ReportStepperRepository,
        attachmentsRepository: AttachmentRepository,
        eventTracker: EventTracker,
        context: Context,
        geocoderRepository: GeocoderRepository,
        authManager: AuthManagerHelper
    ): ReduxEffects<ReportState, PresenterAction> = ReportEffects(
        reportStepperRepository,
        attachmentsRepository,
        eventTracker,
        context,
        geocoderRepository,
        authManager
    )

    /**
     * Consumes the two providers above, so the reducer and effects are always built before the
     * machine.
     */
    @PerActivity
    @Provides
    internal fun providesReportMachine(
        reducer: ReduxReducer<ReportState, PresenterAction>,
        effects: ReduxEffects<ReportState, PresenterAction>
    ): ReduxMachine<ReportState, PresenterAction> = ReportMachine(reducer, effects)

    /**
     * The store's machine is the report machine composed with a CoreMachine lensed by
     * ReportState.baseLens, and the store starts from ReportState() with its default values.
     */
    @PerActivity
    @Provides
    internal fun providesReduxStore(
        machine: ReduxMachine<ReportState, PresenterAction>,
        authManager: AuthManagerHelper
    ): ReduxStore<ReportState, PresenterAction> =
        ReduxStore(
            ReportState(),
            machine.compose(CoreMachine(lens = ReportState.baseLens))
        )

    /**
     * Binds methods must be abstract, so they live in this interface, which the outer module pulls
     * in through includes.
     */
    @Module
    interface BindsModule {
        // Adds ReportViewModel to the ViewModel multibinding map under its class key, so it is
        // looked up by type rather than injected directly.
        @Binds
        @IntoMap
        @ViewModelKey(ReportViewModel::class)
        fun bindMyViewModel(reportViewModel: ReportViewModel): ViewModel
    }

    /**
     * JvmStatic providers let Dagger call these methods without creating an instance of the outer
     * module.
     */
    @Module
    companion object {

        @PerActivity
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application): StatusMap = StatusMap(application)

        /**
         * Takes the scoped StatusMap from the provider above, so both objects share one map within
         * an activity.
         */
        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesStatusColor(application: Application, statusMap: StatusMap
        ): StatusColor = StatusColor(application, statusMap)
    }
}
