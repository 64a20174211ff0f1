/*
 * Holds one immutable screen state made of core, filter and auth slices, with lenses that read one
 * slice and write it back through copy so the other slices stay as they were. The reducer composes
 * a CoreMachine that works on the base slice through baseLens with a FilterMachine that works on
 * the filter slice through filterIssuesLens.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

data class FilterIssuesState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val filterState: FilterMachine.FilterState = FilterMachine.FilterState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState()
) {
    companion object {
        val filterIssuesLens = Lens(
            get = { state: FilterIssuesState -> state.filterState },
            set = { state: FilterIssuesState, value: FilterMachine.FilterState -> state.copy(filterState = value) }
        )
        /**
         * Reaches two levels down: set copies base and then the outer state, so only busy changes.
         */
        val busyLens = Lens(
            get = { state: FilterIssuesState -> state.base.busy },
            set = { state: FilterIssuesState, busy: Int -> state.copy(base = state.base.copy(busy = busy)) }
        )
        val baseLens = Lens(
            get = { state: FilterIssuesState -> state.base },
            set = { state: FilterIssuesState, value: CoreMachine.CoreState -> state.copy(base = value) }
        )

        fun reducer(
            searchFilterRepository: SearchFilterRepository,
        ): ReduxMachine<FilterIssuesState, PresenterAction> =
            CoreMachine(baseLens).compose(
                    FilterMachine(filterIssuesLens, searchFilterRepository))
    }
}
