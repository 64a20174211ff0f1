/*
 * ReportState is the immutable state of a multi-step report flow. It holds shared core state, the
 * submit and upload flags, one sub-state per step, and the synopsis and UI states. The companion
 * Lens values read and write one field or a pair of fields, and each set builds a new ReportState
 * through copy, so code working on one slice leaves the rest untouched. Each step is found by its
 * Step ordinal: stepStates gathers the StepState of every step in enum order, replaceStepState
 * rebuilds one of them through a mapper, and the current step is read from synopsisState.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import com.obmenix.ma.android.issues.newDetail.UploadMachine.UploadState

data class ReportState(
        val base: CoreState = CoreState(),
        val notifyOnUploadComplete: Boolean = false,
        val isSubmitInProgress: Boolean = false,
        val synopsisState: SynopsisState = SynopsisState(),
        val locationState: LocationState = LocationState(),
        val imageState: ImageState = ImageState(),
        val requestCategoryState: RequestCategoryState = RequestCategoryState(),
        val duplicateIssueState: DuplicateIssueState = DuplicateIssueState(),
        val detailsState: DetailsState = DetailsState(),
        val personalInformationState: PersonalInformationState = PersonalInformationState(),
        val uiState: UiState = UiState()) {

    /**
     * The declaration order here is the index order of stepStates, so reordering these constants
     * changes which StepState each step reads.
     */
    enum class Step {

        Location,
        Category,
        Duplicates,
        Images,
        Details,
        Identity;

        companion object {
            /**
             * The index goes straight into values(), so 3 gives Images and anything outside 0 to 5
             * throws ArrayIndexOutOfBoundsException.
             */
            fun toStep(index: Int) = Step.values()[index]
        }
    }

    companion object {

        /**
         * The setter copies base with the new busy count and then copies the outer state, so every
         * other field of base is kept.
         */
        val busyLens = Lens<ReportState, Int>(
                get = { it.base.busy },
                set = { state, busy -> state.copy(base = state.base.copy(busy = busy)) })

        val baseLens = Lens<ReportState, CoreState>(
                get = { it.base },
                set = { state, base -> state.copy(base = base) })

        val submitLens = Lens<ReportState, Boolean>(
                get = { it.isSubmitInProgress },
                set = { state, submit -> state.copy(isSubmitInProgress = submit) })

        val synopsisLens = Lens<ReportState, SynopsisState>(
                get = { it.synopsisState },
                set = { state, synopsisState -> state.copy(synopsisState = synopsisState) })

        val locationLens = Lens<ReportState, LocationState>(
                get = { it.locationState },
                set = { state, locationState -> state.copy(locationState = locationState) })

        /**
         * Location and UI state are paired so that one update can write both fields from the pair
         * at once.
         */
        val locationViewLens = Lens<ReportState, Pair<LocationState, UiState>>(
                get = { it.locationState to it.uiState },
                set = { state, pair -> state.copy(locationState = pair.first, uiState = pair.second) })

        val imageLens = Lens<ReportState, ImageState>(
                get = { it.imageState },
                set = { state, imageState -> state.copy(imageState = imageState) })

        val requestCategoryLens = Lens<ReportState, RequestCategoryState>(
                get = { it.requestCategoryState },
                set = { state, categoryState -> state.copy(requestCategoryState = categoryState) })

        val duplicateIssueLens = Lens<ReportState, DuplicateIssueState>(
                get = { it.duplicateIssueState },
                set = { state, duplicateIssueState -> state.copy(duplicateIssueState = duplicateIssueState) })

        /**
         * UploadState is rebuilt on every get from two places, the top-level
         * notifyOnUploadComplete and base.singleEvent. Setting splits it back into those two
         * fields.
         */
        val uploadLens = Lens<ReportState, UploadState>(
                get = { UploadState(it.notifyOnUploadComplete, it.base.singleEvent) },
                set = { state, uploadState ->
                    state.copy(
                            base = state.base.copy(singleEvent = uploadState.singleEvent),
                            notifyOnUploadComplete = uploadState.notifyOnUploadComplete
                    )
                })

        val personalInformationLens = Lens<ReportState, PersonalInformationState>(
                get = { it.personalInformationState },
                set = { state, personalInformationState ->
                    state.copy(personalInformationState = personalInformationState)
                })

        /**
         * As with the location view, the category and details states travel together and are
         * written back in a single copy.
         */
        val categoryDetailsViewLens = Lens<ReportState, Pair<RequestCategoryState, DetailsState>>(
                get = { it.requestCategoryState to it.detailsState },
                set = { state, pair -> state.copy(requestCategoryState = pair.first, detailsState = pair.second) })
        val uiStateLens = Lens<ReportState, UiState>(
                get = { it.uiState },
                set = { state, uiState -> state.copy(uiState = uiState) })
    }

    // Ordered like Step, so a step's ordinal indexes its state
    @delegate:Transient
    val stepStates: List<StepState> by lazy {
        // The list is built once, on first access, for this instance. Any copy is a new instance
        // and builds its own list, so the list stays in line with that instance's sub-states. The
        // delegate is marked transient, which leaves the cached list out when the state is
        // serialized.
        arrayListOf(
                locationState.stepState,
                requestCategoryState.stepState,
                duplicateIssueState.stepState,
                imageState.stepState,
                detailsState.stepState,
                personalInformationState.stepState
        )
    }

    val currentStep: Step get() = synopsisState.currentStep

    /**
     * This ordinal is also the position of the current step in stepStates.
     */
    val currentStepIndex get() = synopsisState.currentStep.ordinal

    fun stepState(step: Step): StepState {
        // This lookup is only correct while the order of stepStates matches the order of Step.
        return stepStates[step.ordinal]
    }

    /**
     * The when covers every Step, and each branch copies only the owning sub-state with its
     * StepState passed through mapper. For example, Step.Images returns a state whose
     * imageState.stepState is replaced and whose other fields are unchanged.
     */
    fun replaceStepState(step: Step, mapper: (StepState) -> StepState): ReportState {
        return when (step) {
            Step.Location -> copy(locationState = locationState.copy(stepState = mapper(locationState.stepState)))
            Step.Category -> copy(requestCategoryState = requestCategoryState.copy(stepState = mapper(requestCategoryState.stepState)))
            Step.Duplicates -> copy(duplicateIssueState = duplicateIssueState.copy(stepState = mapper(duplicateIssueState.stepState)))
            Step.Images -> copy(imageState = imageState.copy(stepState = mapper(imageState.stepState)))
            Step.Details -> copy(detailsState = detailsState.copy(stepState = mapper(detailsState.stepState)))
            Step.Identity -> copy(personalInformationState = personalInformationState.copy(stepState = mapper(personalInformationState.stepState)))
        }
    }
}
