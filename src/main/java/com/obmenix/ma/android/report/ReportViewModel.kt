/*
 * Exposes a report screen's Redux state to the UI as separate LiveData streams, each cut out of
 * ReportState by a lens. On construction it starts observing the user and dispatches ForceReady
 * then InitReport. One-shot UI actions ride on the state's base.singleEvent, and publish copies
 * them into uiEvents only when they differ from the last value delivered.
 */
package com.obmenix.ma.android.report

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.InitReport
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import javax.inject.Inject
import kotlin.Pair

class ReportViewModel @Inject constructor(store: ReduxStore<ReportState, PresenterAction>)
    : ReduxViewModel<ReportState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    /**
     * Reads the previous event before calling super.publish. A state that still carries the same
     * singleEvent as the last publish is therefore not pushed to uiEvents again, so a repeated
     * state does not re-fire an action already shown.
     */
    override fun publish(state: ReportState) {
        val previous = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != previous) {
            uiEvents.value = state.base.singleEvent
        }
    }

    /**
     * Each stream holds only the slice its lens selects from ReportState, so observers react to
     * their own part of the state.
     */
    val busyStateLiveData: LiveData<Int> = liveDataLens(ReportState.busyLens)
    val synopsisStateLiveData: LiveData<SynopsisState> = liveDataLens(ReportState.synopsisLens)
    val submitInProgressStateLiveData: LiveData<Boolean> = liveDataLens(ReportState.submitLens)

    val locationStateLiveData: LiveData<Pair<LocationState, UiState>> = liveDataLens(ReportState.locationViewLens)
    val imageStateLiveData: LiveData<ImageMachine.ImageState> = liveDataLens(ReportState.imageLens)

    val requestCategoryStateLiveData: LiveData<RequestCategoryState> = liveDataLens(ReportState.requestCategoryLens)
    val duplicateIssueStateLiveData: LiveData<DuplicateIssueState> = liveDataLens(ReportState.duplicateIssueLens)

    val detailsStepLiveData: LiveData<Pair<RequestCategoryState, DetailsState>> = liveDataLens(ReportState.categoryDetailsViewLens)
    val personalInformationStateLiveData: LiveData<PersonalInformationState> = liveDataLens(ReportState.personalInformationLens)

    val uiStateLiveData: LiveData<UiState> = liveDataLens(ReportState.uiStateLens)

    /**
     * ObserveUser goes out first, then ForceReady and InitReport in that order in one dispatchAll
     * call.
     */
    init {
        dispatch(ObserveUser())
        dispatchAll(ForceReady, InitReport)
    }
}
