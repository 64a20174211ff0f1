/*
 * Holds the feed screen's immutable state and the lenses that read or replace one nested field by
 * copying each enclosing level. The reducer builds the feed's state machine by chaining a
 * CoreMachine that works on `base` with an IssueListMachine that works on `issueListState`. Each
 * machine is handed a lens, so it can act on its own slice without knowing the whole FeedState.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepositoryImpl
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Top level state with eventual submachines
 */
data class FeedState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val issueListState: IssueListMachine.IssueListState = IssueListMachine.IssueListState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState()
) {
    companion object {
        val issueListLens = Lens<FeedState, IssueListMachine.IssueListState>(
            { it.issueListState },
            { s, l -> s.copy(issueListState = l) }
        )

        /**
         * Setting goes two levels down: it copies `base` with the new busy count, then copies
         * FeedState with that new `base`.
         */
        val busyLens = Lens<FeedState, Int>(
            { it.base.busy },
            { s, l -> s.copy(base = s.base.copy(busy = l)) }
        )

        val baseLens = Lens<FeedState, CoreMachine.CoreState>(
            { it.base },
            { s, l -> s.copy(base = l) }
        )

        val authMachineLens = Lens<FeedState, AuthMachine.AuthState>(
            { it.authState },
            { s, l -> s.copy(authState = l) }
        )

        /**
         * Focuses on AuthState, not FeedState, so reaching it from FeedState needs composing with
         * authMachineLens.
         */
        val isLoggedInLens = Lens<AuthMachine.AuthState, Boolean>(
            { it.isLoggedIn },
            { s, l -> s.copy(isLoggedIn = l) }
        )

        /**
         * Same getter and setter as issueListLens.
         */
        val issueListMachineLens = Lens<FeedState, IssueListMachine.IssueListState>(
            { it.issueListState },
            { s, l -> s.copy(issueListState = l) }
        )

        /**
         * Focuses on IssueListState, so it is composed with issueListMachineLens below.
         */
        val latLngLens = Lens<IssueListMachine.IssueListState, LatLng>(
            { it.latlng },
            { s, l -> s.copy(latlng = l) }
        )

        /**
         * Reads and writes the logged-in flag through FeedState in one step, copying both the issue
         * list state and the FeedState on set.
         */
        val authStatusLens = issueListLens.compose(Lens<IssueListMachine.IssueListState, Boolean>({ it.isLoggedIn }, { s, l -> s.copy(isLoggedIn = l) }))

        /**
         * Getting reads `issueListState.latlng`; setting copies the issue list state with the new
         * LatLng, then copies FeedState with it.
         */
        val issuesLatLngLens = issueListMachineLens.compose(latLngLens)

        fun reducer(
            authManager: AuthManagerHelper,
            feedRepository: FeedRepository,
            placeProvider: PlaceProvider,
            geocoderRepositoryImpl: GeocoderRepositoryImpl,
            searchFilterRepository: SearchFilterRepository,
            gson: Gson
        ): ReduxMachine<FeedState, PresenterAction> {
            // `issueListLens` is what lets IssueListMachine read and replace only `issueListState`
            // inside FeedState.
            return CoreMachine(baseLens).compose(IssueListMachine(issueListLens, feedRepository, gson, placeProvider, authManager, searchFilterRepository, geocoderRepositoryImpl))
        }
    }
}
