/*
 * Exposes store state to the UI as LiveData slices taken through the FilterIssuesState lenses. It
 * also copies the state's one-off event into a SingleLiveEvent on each publish.
 */
package com.obmenix.base.issues.filter

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class FilterIssuesViewModel @Inject constructor(
    store: ReduxStore<FilterIssuesState, PresenterAction>
) : ReduxViewModel<FilterIssuesState, PresenterAction>(store) {

    val uiEvents: SingleLiveEvent<UIAction> = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(FilterIssuesState.busyLens)

    val filterIssuesLiveData: LiveData<FilterMachine.FilterState> =
        liveDataLens(FilterIssuesState.filterIssuesLens)

    override fun publish(state: FilterIssuesState) {
        // Read before publishing. Because the check below compares identity, a new event equal to
        // the last one is still emitted, and a null that follows an event is written too.
        val previous = uiEvents.value
        super.publish(state)
        // Emit the one-off UI event only when it is a different instance from the last one
        if (state.base.singleEvent !== previous) {
            uiEvents.value = state.base.singleEvent
        }
    }

    /**
     * Runs at construction, so each ViewModel dispatches both actions once, with ObserveUser
     * first.
     */
    init {
        dispatch(ObserveUser())
        dispatch(LoadFilterState)
    }
}
