package com.obmenix.base.issues

import androidx.lifecycle.LiveData
import com.obmenix.base.actions.feed.ObserveFilterStatus
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class FeedViewModel @Inject constructor(
    store: ReduxStore<FeedState, PresenterAction>
) : ReduxViewModel<FeedState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(FeedState.busyLens)
    val issueListLiveData: LiveData<IssueListMachine.IssueListState> = liveDataLens(FeedState.issueListLens)

    /**
     * These observers start once per view model, when it is built from the injected store.
     */
    init {
        dispatch(ObserveUser())
        dispatch(ObservePlace)
        dispatch(ObserveFilterStatus)
    }

    override fun publish(state: FeedState) {
        // Captured before super.publish so the comparison uses the value held before this state.
        val current = uiEvents.value

        super.publish(state)

        // The event is pushed only when it is another instance than the one the live event held, so
        // republishing a state with the same singleEvent does not fire it again.
        if (state.base.singleEvent !== current) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
