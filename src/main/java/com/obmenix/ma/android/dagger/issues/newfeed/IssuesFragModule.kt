/*
 * Sets up the issues feed the same way as the detail screen, but bound to a fragment:
 * activity-dependent helpers come from the fragment's host activity, and shared objects are scoped
 * per fragment. FeedViewModel joins the class-keyed ViewModel map. The feed reducer is built from
 * auth, feed, place, geocoder, search-filter and Gson dependencies. The store starts from a
 * default FeedState carrying the current auth flag and a starting map location taken from the
 * place provider.
 */
package com.obmenix.ma.android.dagger.issues.newfeed

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment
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
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import gov.kingsporttn.obmenix.R

@Module(includes = [IssuesFragModule.BindsModule::class])
class IssuesFragModule(private val frag: Fragment) {


    @Module
    interface BindsModule {

        @Binds
        @IntoMap
        @ViewModelKey(FeedViewModel::class)
        fun bindMyViewModel(myViewModel: FeedViewModel): ViewModel
    }


    @PerFragment
    @Provides
    fun providesDisplayService(): DisplayService {

        // Requires the fragment to be attached when this runs: otherwise frag.activity is null and
        // the cast throws.
        return DisplayService(frag.activity as Activity)
    }


    /**
     * Not scoped, so every injection creates a new SnackbarUtil anchored in the host activity.
     */
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {

        return SnackbarUtil(frag.activity as Activity, R.id.snackbarlocation, android.R.id.content)
    }

    @Module
    companion object {

        @PerFragment
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application): StatusMap {
            return StatusMap(application)
        }


        //
        //Stores/Reducers/ect
        //--------------------------------------

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesStatusColor(application: Application, statusMap: StatusMap): StatusColor {
            return StatusColor(application, statusMap)
        }

        /**
         * One reducer per fragment scope, and the store provider below receives this same
         * instance.
         */
        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesFeedReducer(
            authManager: AuthManagerHelper,
            feedRepository: FeedRepository,
            placeProvider: PlaceProvider,
            geocoderRepositoryImpl: GeocoderRepositoryImpl,
            searchFilterRepository: SearchFilterRepository,
            gson: Gson
        ): ReduxMachine<FeedState, PresenterAction> = FeedState.reducer(
            authManager,
            feedRepository,
            placeProvider,
            geocoderRepositoryImpl,
            searchFilterRepository,
            gson
        )


        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesFeedStore(
            reducer: ReduxMachine<FeedState, PresenterAction>,
            authManager: AuthManagerHelper,
            placeProvider: PlaceProvider
        ): ReduxStore<FeedState, PresenterAction> = FeedState().run {

            // The lenses are applied in sequence, and the second one takes withAuthStatus, so the
            // auth flag set here is kept in the store's initial state.
            val withAuthStatus = FeedState.authStatusLens.set(this, authManager.isAuthenticated())
            // The starting issues location is read from placeProvider only once, at store
            // creation. It is passed through replaceNullIsland with the US center constant before
            // it is stored.
            return@run ReduxStore(
                FeedState.issuesLatLngLens.set(
                    withAuthStatus,
                    placeProvider.issuesPlace.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)
                ), reducer
            )
        }


    }

}
