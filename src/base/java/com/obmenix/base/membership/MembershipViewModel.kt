/*
 * Exposes a ReduxStore's MembershipState to the UI as lens-picked LiveData slices plus one-shot UI
 * events, and starts session observation on creation.
 */
package com.obmenix.base.membership

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class MembershipViewModel @Inject constructor(store: ReduxStore<MembershipState, PresenterAction>) :
    ReduxViewModel<MembershipState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    override fun publish(state: MembershipState) {
        // Read before super.publish so the comparison is against the event last forwarded.
        val cached = uiEvents.value
        super.publish(state)
        val single = state.base.singleEvent
        // Only emit when the event instance has changed
        if (single !== cached)
            // The check is by identity, so an equal event in a new instance is still forwarded.
            uiEvents.value = single
    }

    val busyStateLiveData: LiveData<Int> = liveDataLens(MembershipState.busyLens)
    val membershipLiveData: LiveData<MembershipMachine.MembershipMachineState> = liveDataLens(MembershipState.membershipLens)

    init {
        // Runs after the property initializers above, so uiEvents and both LiveData fields exist
        // before the first dispatch.
        dispatch(MembershipMachine.Actions.ObserveSession)
    }
}
