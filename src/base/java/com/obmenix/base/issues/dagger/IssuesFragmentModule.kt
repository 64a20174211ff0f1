/*
 * Dagger module that supplies the per-fragment objects for the issue feed screen. It gives a
 * SnackbarUtil tied to the activity passed to the constructor, plus StatusMap and StatusColor. It
 * builds the feed reducer and wraps it in a ReduxStore, whose first FeedState carries the login
 * status and the issues location read when the store is created. The nested BindsModule adds
 * FeedViewModel to the ViewModel multibinding map.
 */
package com.obmenix.base.issues.dagger

import android.app.Activity
import android.app.Application

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.FeedRepository
import com.obmenix.base.issues.FeedState
import com.obmenix.base.issues.FeedViewModel
import com.obmenix.base.location.GeocoderRepositoryImpl
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(includes = [IssuesFragmentModule.BindsModule::class])
class IssuesFragmentModule(private val activity: Activity) {

    @PerFragment
    @Provides
    fun providesSnackbarUtil(@Named("snackbarLocationResId") snackbarLocationResId: Int,
                             @Named("contentResId") contentResId: Int): SnackbarUtil {
        return SnackbarUtil(activity, snackbarLocationResId, contentResId)
    }

    /**
     * StatusColor takes its StatusMap from provideStatusMap, so both are scoped to the same
     * fragment component.
     */
    @PerFragment
    @Provides
    internal fun providesStatusColor(application: Application, statusMap: StatusMap) = StatusColor(application, statusMap)

    @PerFragment
    @Provides
    internal fun provideStatusMap(application: Application) = StatusMap(application)

    /**
     * All the reducer's collaborators are passed straight to FeedState.reducer, and the store
     * below takes the ReduxMachine it returns.
     */
    @PerFragment
    @Provides
    internal fun providesFeedReducer(authManager: AuthManagerHelper, feedRepository: FeedRepository,
                                     placeProvider: PlaceProvider, geocoderRepositoryImpl: GeocoderRepositoryImpl,
                                     searchFilterRepository: SearchFilterRepository, gson: Gson): ReduxMachine<FeedState, PresenterAction> =
        FeedState.reducer(authManager, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository, gson)


    @PerFragment
    @Provides
    internal fun providesFeedStore(reducer: ReduxMachine<FeedState, PresenterAction>,
                                   authManager: AuthManagerHelper, placeProvider: PlaceProvider): ReduxStore<FeedState, PresenterAction> {
        // The start state is the default FeedState with two lens updates chained in order. First
        // it gets the result of isAuthenticated, then the issues place coordinates, with
        // US_CENTER_LATLNG passed to replaceNullIsland as the fallback. Changes to login or place
        // after the store is built do not reach this start state.
        val existing = FeedState()
        val state = FeedState.authStatusLens.set(existing, authManager.isAuthenticated())
            .let { FeedState.issuesLatLngLens.set(it, placeProvider.issuesPlace.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)) }

        return ReduxStore(state, reducer)
    }

    @Module
    interface BindsModule {

        /**
         * Puts FeedViewModel into the ViewModel map under its class key, so it can be looked up by
         * FeedViewModel::class.
         */
        @PerFragment
        @Binds
        @IntoMap
        @ViewModelKey(FeedViewModel::class)
        fun bindMyViewModel(feedViewModel: FeedViewModel): ViewModel
    }
}
