/*
 * Computes the next ReportState for each action without side effects. RefreshDraft spreads a saved
 * draft over the synopsis, location, category, duplicates, details and identity states, while
 * navigation, image, map, search and submit actions each change their own part. AckConfirmStep
 * first refreshes from its draft, then either records the step's messages or moves on. The step
 * order comes from nextStep and previousStep, which skip Duplicates when the list is empty. An
 * action that is not listed leaves the state unchanged.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CameraMoving
import com.obmenix.ma.android.actions.Report.CategoryQuery
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ClearCategories
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.ImageSelected
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.SetLatLngOrigin
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.ToggleMapType
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.findWithLocation
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import com.obmenix.ma.android.report.DetailsState
import com.obmenix.ma.android.report.LocationState
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportState.Step
import com.obmenix.ma.android.report.StepState
import com.obmenix.ma.android.report.StepStatus
import com.obmenix.ma.android.report.SynopsisState

/**
 * The report's state rules: the draft spread over the step states, the step a report shows, and
 * what each step's views change.
 */
class ReportReducer : ReduxReducer<ReportState, PresenterAction> {

    /**
     * MoveForward and MoveBack judge duplicates by the list already in the state, while
     * AckConfirmStep uses the list in its own draft. AckConfirmStep passes itself as the
     * RefreshDraft source.
     */
    override fun reduce(state: ReportState, action: PresenterAction): ReportState = when (action) {
        is RefreshDraft -> refreshDraft(state, action)
        is AckConfirmStep -> ackConfirmStep(refreshDraft(state, RefreshDraft(action.draft, action)), action)
        is MoveForward -> moveTo(state, nextStep(state.currentStep, state.duplicateIssueState.duplicateIssueList.isNotEmpty()))
        is MoveBack -> moveTo(state, previousStep(state.currentStep, state.duplicateIssueState.duplicateIssueList.isNotEmpty()))
        is MoveTo -> moveTo(state, action.step)
        is RefreshAttachments -> if (action.cacheKey == REPORT_KEY) refreshImages(state, state.imageState.copy(
                attachments = action.attachments,
                maxAttachments = action.max,
                currentIndex = state.imageState.generateNewIndex(action.attachments.size))) else state
        is ImageSelected -> refreshImages(state, state.imageState.copy(currentIndex = action.position))
        is SetLatLngOrigin -> state.copy(synopsisState = state.synopsisState.copy(choice = action.origin))
        is UploadComplete -> uploadComplete(state, action)
        is CameraMoving -> state.copy(locationState = state.locationState.copy(isMoving = true))
        is CameraChange -> state.copy(locationState = state.locationState.copy(
                isMoving = false,
                location = action.location,
                zoom = action.zoom,
                pendingTransactionId = action.transactionId))
        is UseCurrentLocation -> state.copy(locationState = state.locationState.copy(pendingTransactionId = action.transactionId))
        is PlaceSearch -> state.copy(locationState = state.locationState.copy(addressSearchPending = true))
        is PlaceSearchResult -> state.copy(locationState = state.locationState.copy(addressSearchPending = false, addressCandidate = action.places))
        // Picking a candidate ends the address search
        is PlaceFetch -> state.copy(
                locationState = state.locationState.copy(addressSearchPending = true, addressCandidate = emptyList()),
                uiState = state.uiState.copy(lowVisibility = false))
        is PlaceResult -> state.copy(locationState = state.locationState.copy(addressSearchPending = false))
        is MapReady -> state.copy(locationState = state.locationState.refresh)
        is ToggleMapType -> state.copy(locationState = state.locationState.copy(mapType =
                if (state.locationState.mapType == LocationState.MapStyle.Default) LocationState.MapStyle.Satellite
                else LocationState.MapStyle.Default))
        is ChangeVisibilityMode -> state.copy(uiState = state.uiState.copy(lowVisibility = action.lowVisibility))
        is CategoryQuery -> state.copy(requestCategoryState = state.requestCategoryState.copy(query = action.query))
        is ClearCategories -> state.copy(requestCategoryState = state.requestCategoryState.copy(categories = emptyList()))
        is ProvideUserName -> state.copy(
                personalInformationState = state.personalInformationState.copy(user = action.username),
                requestCategoryState = state.requestCategoryState.copy(userSignedIn = action.username.isNotBlank()))
        // A submit waits for running uploads; the user is told when they finish
        is SubmitForm, is SubmitFormAsGuest ->
            if (state.imageState.isUploading) state.copy(notifyOnUploadComplete = true)
            else state.copy(isSubmitInProgress = true)
        is FinishReport -> state.copy(isSubmitInProgress = false)
        // A refused vote is the duplicates step's message until its list loads again, so the rows are drawn anew
        is ErrorDetails -> state.copy(isSubmitInProgress = false).let {
            // For example, a refused vote on Duplicates replaces that step's messages with the
            // single error. On any other step, an error only clears isSubmitInProgress.
            if (it.currentStep == Step.Duplicates) it.replaceStepState(Step.Duplicates) { step -> step.copy(messages = listOf(action.message)) } else it
        }
        else -> state
    }

    /**
     * Every step state is rebuilt from the draft except the location state, which can stay as it
     * was; the details state is built new from the draft rather than copied.
     */
    private fun refreshDraft(state: ReportState, action: RefreshDraft): ReportState {
        val draft = action.draft
        // Order matters here: a pending confirmation comes first, then the transaction check, and
        // otherwise the map keeps its current state.
        val locationState = when {
            // A location waiting for confirmation stays on the map
            draft.confirmationRequiredLocation -> (action.source as? SubmitLocation)?.let {
                // The map shows the SubmitLocation's point, zoom and address while the draft still
                // holds the old location. A source of any other type leaves the map untouched.
                state.locationState.copy(location = it.location, zoom = it.zoom, address = it.address)
            } ?: state.locationState
            // Map and Gps results of an older transaction are not shown
            action.isValidForTransaction(state.locationState.pendingTransactionId) -> state.locationState.copy(
                    location = draft.location,
                    zoom = draft.mapZoom,
                    address = draft.address,
                    reportAddress = draft.address,
                    attribution = draft.attribution,
                    stepState = state.locationState.stepState.copy(status = status(draft.location != null))).refresh
            else -> state.locationState
        }
        // Location, category and details are READY or INCOMPLETE depending on whether the draft
        // has a location, has a category and has no field messages; Duplicates is always READY.
        // Missing category fields fall back to empty strings and false.
        return state.copy(
                synopsisState = state.synopsisState.copyAndMerge(draft),
                locationState = locationState,
                requestCategoryState = state.requestCategoryState.copyAndMerge(draft).copy(
                        stepState = state.requestCategoryState.stepState.copy(status = status(draft.requestCategory != null))),
                duplicateIssueState = state.duplicateIssueState.copy(
                        duplicateIssueList = draft.duplicateIssues,
                        url = draft.sparseRequestCategory?.potentialDuplicateIssuesUrl ?: "",
                        stepState = StepState(StepStatus.READY)),
                detailsState = DetailsState(draft).copy(
                        stepState = state.detailsState.stepState.copy(status = status(fieldMessages(draft).isEmpty()))),
                personalInformationState = state.personalInformationState.copy(
                        disguiseReporter = draft.disguiseReporter,
                        privateRequestTypeSelected = draft.sparseRequestCategory?.privateVisibility ?: false,
                        requestName = draft.requestCategory?.title ?: "",
                        orgName = draft.requestCategory?.organization ?: "",
                        permitGuestReporting = draft.requestCategory?.permitGuestReporting ?: false))
    }

    /**
     * A confirmed step without messages moves the report on; messages keep it on the step.
     */
    private fun ackConfirmStep(state: ReportState, action: AckConfirmStep): ReportState {
        // The acknowledgement's messages replace the step's earlier ones, so an empty list clears
        // them.
        val acknowledged = state.replaceStepState(action.step) { it.copy(messages = action.messages) }
        // The report moves only if the user is still on the confirmed step; an acknowledgement
        // that arrives after the user navigated elsewhere only updates the messages.
        return if (action.messages.isEmpty() && state.currentStep == action.step) {
            // For example, a Category acknowledgement whose draft has duplicates moves to
            // Duplicates; without duplicates it moves to Images.
            moveTo(acknowledged, nextStep(action.step, action.draft.duplicateIssues.isNotEmpty()))
        } else {
            acknowledged
        }
    }

    /**
     * The current step is kept in the synopsis state, and currentStep is read from there.
     */
    private fun moveTo(state: ReportState, step: Step) =
            state.copy(synopsisState = state.synopsisState.copy(currentStep = step))

    /**
     * The duplicates step is only shown when there are possible duplicates.
     */
    private fun nextStep(step: Step, hasDuplicates: Boolean): Step = when (step) {
        Step.Location -> Step.Category
        // For example, Category with two possible duplicates goes to Duplicates, and with none it
        // goes straight to Images.
        Step.Category -> if (hasDuplicates) Step.Duplicates else Step.Images
        Step.Duplicates -> Step.Images
        Step.Images -> Step.Details
        // Identity is the last step, so moving forward from it stays on Identity.
        Step.Details, Step.Identity -> Step.Identity
    }

    private fun previousStep(step: Step, hasDuplicates: Boolean): Step = when (step) {
        // Location is the first step. On Location, Back becomes CancelReport in the effects and
        // never reaches MoveBack.
        Step.Location, Step.Category -> Step.Location
        Step.Duplicates -> Step.Category
        // Mirrors nextStep, so Back from Images returns to Duplicates only when that step was
        // shown.
        Step.Images -> if (hasDuplicates) Step.Duplicates else Step.Category
        Step.Details -> Step.Images
        Step.Identity -> Step.Details
    }

    /**
     * The synopsis mirrors the image state: the thumbnail, whether more photos fit, and the
     * location and address of the attachment found by findWithLocation, or null when none is
     * found.
     */
    private fun refreshImages(state: ReportState, imageState: ImageState): ReportState {
        val withLocation = imageState.attachments.findWithLocation()
        return state.copy(
                imageState = imageState,
                synopsisState = state.synopsisState.copy(
                        thumbnailPath = imageState.thumbnail,
                        canAddImages = imageState.canAddImages,
                        latlngImage = withLocation?.location?.let { Geo.latLng(it) },
                        addressImage = withLocation?.address))
    }

    /**
     * Failed uploads offer a retry; a submit that waited for the uploads is told they are done.
     */
    private fun uploadComplete(state: ReportState, action: UploadComplete): ReportState {
        // The upload part of the state is read and written through ReportState.uploadLens.
        val upload = ReportState.uploadLens.get(state)
        return when {
            // An invalid set always shows the retry event and drops any waiting notice, even when
            // a submit was waiting.
            !action.isValid -> ReportState.uploadLens.set(state, upload.copy(notifyOnUploadComplete = false, singleEvent = ErrorDetails.retryImages()))
            // Only a submit held back by uploads gets the finished notice; with a valid set and no
            // waiting submit, the state is unchanged.
            upload.notifyOnUploadComplete -> ReportState.uploadLens.set(state, upload.copy(notifyOnUploadComplete = false,
                    singleEvent = ErrorDetails(R.string.rpt_photo_uploading_complete)))
            else -> state
        }
    }

    /**
     * READY when the condition holds, otherwise INCOMPLETE.
     */
    private fun status(ready: Boolean) = if (ready) StepStatus.READY else StepStatus.INCOMPLETE

    companion object {
        /**
         * The cache key for the report's attachments. ReportEffects fetches with it, and reduce
         * ignores a RefreshAttachments for any other key.
         */
        const val REPORT_KEY = "report"

        /**
         * What keeps the details from being sent: errors and unanswered required questions.
         * Images are sent apart from the answers.
         */
        fun fieldMessages(draft: Draft) = draft.fields
                .filterKeys { it.primaryKey != "issue_image" }
                .values.flatMap { it.fieldMessages() }
    }
}
