/*
 * Turns report-screen actions into follow-up actions by calling the stepper repository, the
 * attachment repository, the geocoder and the auth helper. Each private field is an effect built
 * for one action class, and sideEffects hands them all to ReportMachine. Most draft edits go
 * through draftUpdate, which saves through updateDraft and emits RefreshDraft so that
 * ReportReducer can spread the saved draft over the step states. The NEW, DRAFT and CONFIRM
 * strings drive draft recovery: InitReport marks a kept draft CONFIRM, and the user's answer leads
 * to UseDraft or to a fresh draft through ClearAllMedia. Submission checks the attachments first,
 * then finish maps the server's status to FinishReport.
 */
package com.obmenix.ma.android.report.rxredux

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.CoreMachine.Companion.busyWrap
import com.obmenix.base.rxbase.CoreMachine.Companion.sideEffectForAction
import com.obmenix.base.rxbase.Reducer
import com.obmenix.base.util.mapError
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Action
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.actions.Report.BackPressed
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CancelConfirmed
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.ClearAnswer
import com.obmenix.ma.android.actions.Report.ClearCategories
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.FetchCategories
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.InitReport
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.ObserveReport
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.ReportWithName
import com.obmenix.ma.android.actions.Report.ReportWithoutName
import com.obmenix.ma.android.actions.Report.RequestTypeSelected
import com.obmenix.ma.android.actions.Report.ResetJurisdictionalCategoryState
import com.obmenix.ma.android.actions.Report.SubmitAnswer
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.UnVoteIssue
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.Report.UseDraft
import com.obmenix.ma.android.actions.Report.UseMyLocation
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.report.CancelRecoverDraft
import com.obmenix.ma.android.report.ConfirmRecoverDraft
import com.obmenix.ma.android.report.FieldValue
import com.obmenix.ma.android.report.RecoverDraft
import com.obmenix.ma.android.report.ReportDialogCancelled
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportState.Step
import com.obmenix.ma.android.report.ViewOptions
import com.obmenix.ma.android.report.rxredux.ReportReducer.Companion.REPORT_KEY
import com.obmenix.ma.android.report.rxredux.ReportReducer.Companion.fieldMessages
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The report's side effects: the draft kept by the stepper repository, its photos, places and
 * locations, and the submission.
 */
class ReportEffects(
        private val reportStepperRepository: ReportStepperRepository,
        private val attachmentRepository: AttachmentRepository,
        private val eventTracker: EventTracker,
        private val context: Context,
        private val geocoderRepository: GeocoderRepository,
        private val authManager: AuthManagerHelper
) : ReduxEffects<ReportState, PresenterAction> {

    /**
     * Each value of the user observable becomes ProvideUserName, so the name follows later changes
     * while the stream runs; ReportReducer treats a blank name as not signed in.
     */
    private val observeUser = sideEffectForAction<ReportState, ObserveUser>(ObserveUser::class.java) { _, _ ->
        authManager.userObservable.map<PresenterAction> { ProvideUserName(it) }.mapError()
    }

    /**
     * A draft the user worked on is offered back before it is used.
     */
    private val initReport = busyWrap<ReportState, InitReport>(InitReport::class.java) { action, _ ->
        reportStepperRepository.updateDraftSingle { withCategories(if (it.state == DRAFT || it.state == CONFIRM) it.copy(state = CONFIRM) else it) }
                .flatMapObservable { (_, draft) -> Observable.just(RefreshDraft(draft, action), ObserveReport()) }
                .mapError()
    }

    /**
     * Accepting the kept draft does nothing itself; it only forwards to UseDraft, which restores
     * the draft and its step.
     */
    private val recoverDraft = sideEffectForAction<ReportState, RecoverDraft>(RecoverDraft::class.java) { _, _ ->
        UseDraft().toObservable()
    }

    /**
     * Setting the state back to DRAFT removes the CONFIRM mark that InitReport set. RefreshDraft
     * then comes before MoveTo so the views hold the restored draft before the step changes; for
     * example, a draft with a chosen category reopens on Details.
     */
    private val useDraft = busyWrap<ReportState, UseDraft>(UseDraft::class.java) { action, _ ->
        reportStepperRepository.updateDraft { it.copy(state = DRAFT) }
                .flatMapObservable { (_, draft) -> Observable.just(RefreshDraft(draft, action), MoveTo(restoredStep(draft))) }
                .mapError()
    }

    /**
     * Without the location permission the new report asks for the device location.
     */
    private val confirmRecoverDraft = sideEffectForAction<ReportState, ConfirmRecoverDraft>(ConfirmRecoverDraft::class.java) { _, _ ->
        val permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // With the location permission, ClearAllMedia(true) passes true to freshDraft as
        // useGeocodeLocation. Without it, the fresh draft is made with false and UseMyLocation
        // follows, so the location is asked for instead.
        if (permitted) ClearAllMedia(true).toObservable()
        else Observable.just(ClearAllMedia(false), UseMyLocation())
    }

    /**
     * Declining the kept draft ends the report through CancelReport, the same path that Back takes
     * on the first step.
     */
    private val cancelRecoverDraft = sideEffectForAction<ReportState, CancelRecoverDraft>(CancelRecoverDraft::class.java) { _, _ ->
        CancelReport().toObservable()
    }

    /**
     * Starts afresh: no photos and a new draft on the first step.
     */
    private val clearAllMedia = busyWrap<ReportState, ClearAllMedia>(ClearAllMedia::class.java) { action, _ ->
        attachmentRepository.dispatch(action)
                .concatWith(reportStepperRepository.freshDraft(action.useGeocodeLocation)
                        .flatMap { reportStepperRepository.updateDraftSingle(::withCategories) }
                        .flatMapObservable { (_, draft) -> Observable.just(RefreshDraft(draft, action), MoveTo(Step.Location)) })
                .mapError()
    }

    /**
     * Uploads left unfinished are taken up again.
     */
    private val observeReport = sideEffectForAction<ReportState, ObserveReport>(ObserveReport::class.java) { _, _ ->
        attachmentRepository.fetch(REPORT_KEY)
                .flatMap { if (it.isUploading) attachmentRepository.dispatch(AddImages(REPORT_KEY)) else it.toObservable() }
                .flatMap(::mapAttachments)
                .mapError()
    }

    /**
     * Every attachment update passes through mapAttachments, so once a RefreshAttachments shows no
     * upload running, an UploadComplete with its validity follows it.
     */
    private val addImages = busyWrap<ReportState, AddImages>(AddImages::class.java) { action, _ ->
        attachmentRepository.dispatch(action).flatMap(::mapAttachments).mapError()
    }

    /**
     * A camera photo takes the same path as picked images: it goes to the attachment repository,
     * and its updates are checked for completed uploads.
     */
    private val addCameraImage = busyWrap<ReportState, AddCameraImage>(AddCameraImage::class.java) { action, _ ->
        attachmentRepository.dispatch(action).flatMap(::mapAttachments).mapError()
    }

    /**
     * Removing photos also goes through mapAttachments; when nothing is uploading afterwards,
     * UploadComplete reports whether the remaining set is valid.
     */
    private val clearMedia = busyWrap<ReportState, ClearMedia>(ClearMedia::class.java) { action, _ ->
        attachmentRepository.dispatch(action).flatMap(::mapAttachments).mapError()
    }

    /**
     * The attachment repository handles ClearLocation too, and its updates pass the same
     * upload-complete check.
     */
    private val clearLocation = busyWrap<ReportState, ClearLocation>(ClearLocation::class.java) { action, _ ->
        attachmentRepository.dispatch(action).flatMap(::mapAttachments).mapError()
    }

    /**
     * Adding no images runs the failed and pending ones again.
     */
    private val retryImages = busyWrap<ReportState, RetryImages>(RetryImages::class.java) { _, _ ->
        attachmentRepository.dispatch(AddImages(REPORT_KEY, listOf())).flatMap(::mapAttachments).mapError()
    }

    /**
     * Only the latest camera position is looked up.
     */
    private val cameraChange: Reducer<PresenterAction, ReportState> = { actions, _ ->
        actions.ofType(CameraChange::class.java).switchMap { action ->
            address(action.location)
                    .map<PresenterAction> { SubmitLocation(action.location, SubmitLocation.LocationSource.Map, action.zoom, it, transactionId = action.transactionId) }
                    .toObservable()
        }
    }

    /**
     * locationMaybe().toSingle() fails when the Maybe is empty, so a missing device location ends
     * in the error path through mapError. A fix that is found is reverse geocoded and submitted as
     * a Gps location at Geo.ZOOM_ADDRESS.
     */
    private val useCurrentLocation = busyWrap<ReportState, UseCurrentLocation>(UseCurrentLocation::class.java) { action, _ ->
        geocoderRepository.locationMaybe().toSingle()
                .flatMap { location ->
                    val point = Geo.Point(location.latitude, location.longitude)
                    // address never fails, because a geocoder error gives an empty address; the
                    // point is still submitted in that case.
                    address(point).map<PresenterAction> {
                        // The action's transactionId travels with the result, so ReportReducer can
                        // ignore it if a newer camera move or location request has set another
                        // pending transaction.
                        SubmitLocation(point, SubmitLocation.LocationSource.Gps, Geo.ZOOM_ADDRESS, it, transactionId = action.transactionId)
                    }
                }
                .toObservable()
                .mapError()
    }

    /**
     * The suggestions are emitted as an action themselves. On failure, a PlaceSearchResult built
     * from only the query ends the pending search in ReportReducer, and ErrorDetails shows the
     * error.
     */
    private val placeSearch = busyWrap<ReportState, PlaceSearch>(PlaceSearch::class.java) { action, _ ->
        geocoderRepository.placeSuggestions(action.query, action.bounds)
                .toObservable()
                .map<PresenterAction> { it }
                .onErrorResumeNext { error: Throwable -> Observable.just(PlaceSearchResult(action.query), ErrorDetails(error)) }
    }

    /**
     * The fetched details are emitted first, then submitted as a Place location with their point,
     * zoom, address and attribution. On failure, PlaceSearchResult() clears the pending flag that
     * ReportReducer set for PlaceFetch.
     */
    private val placeFetch = busyWrap<ReportState, PlaceFetch>(PlaceFetch::class.java) { action, _ ->
        geocoderRepository.placeDetails(action.id)
                .flatMapObservable { Observable.just(it, SubmitLocation(Geo.point(it.latLng), SubmitLocation.LocationSource.Place, it.zoom, it.address, it.attribution)) }
                .onErrorResumeNext { error: Throwable -> Observable.just(PlaceSearchResult(), ErrorDetails(error)) }
    }

    /**
     * On a draft already under way with a category, another location waits for the user's
     * confirmation, unless it comes confirmed.
     */
    private val submitLocation = busyWrap<ReportState, SubmitLocation>(SubmitLocation::class.java) { action, _ ->
        trackSource(action.source)?.let { eventTracker.trackReportGeocoded(it) }
        // For example, a DRAFT with a category that gets a Map location at another point only sets
        // confirmationRequiredLocation and keeps its old location. An Image source, a
        // clearLocation request, the same point, or a draft without a category stores the new
        // values instead. An Image source is never tracked, because trackSource returns null for
        // it.
        draftUpdate(action) { draft ->
            if (draft.state == DRAFT && draft.requestCategory != null && !action.clearLocation &&
                    action.source != SubmitLocation.LocationSource.Image && draft.location != action.location) {
                // While the flag is set, ReportReducer shows the proposed point taken from this
                // SubmitLocation, but the draft keeps the old location.
                draft.copy(confirmationRequiredLocation = true)
            } else {
                // mapLocation and mapZoom take the submitted point and zoom, and the confirmation
                // flag is cleared because the location is now stored.
                draft.copy(location = action.location,
                        locationSource = action.source,
                        address = action.address,
                        attribution = action.attribution,
                        mapLocation = action.location,
                        mapZoom = action.zoom,
                        confirmationRequiredLocation = false)
            }
        }
    }

    /**
     * Dismissing a dialog drops both the pending location confirmation and the no-category warning
     * in a single draft update.
     */
    private val reportDialogCancelled = busyWrap<ReportState, ReportDialogCancelled>(ReportDialogCancelled::class.java) { action, _ ->
        draftUpdate(action) { it.copy(confirmationRequiredLocation = false, showNoCategoryWarning = false) }
    }

    /**
     * Clears the no-category warning first. MoveTo(Step.Category) is emitted after RefreshDraft,
     * so the category step opens on the updated draft.
     */
    private val viewOptions = busyWrap<ReportState, ViewOptions>(ViewOptions::class.java) { action, _ ->
        draftUpdate(action, MoveTo(Step.Category)) { it.copy(showNoCategoryWarning = false) }
    }

    /**
     * Both category warnings are cleared together, whichever of them was showing.
     */
    private val resetJurisdictionalCategoryState = busyWrap<ReportState, ResetJurisdictionalCategoryState>(ResetJurisdictionalCategoryState::class.java) { action, _ ->
        draftUpdate(action) { it.copy(showForeignCategoryWarning = false, showUnaffiliatedCategoryWarning = false) }
    }

    /**
     * ClearCategories empties ReportReducer's list before loading, so no old categories show
     * during the reload. A draft without a location is saved unchanged and refreshCategories is
     * not called. Unlike withCategories, a failed refresh here is not replaced by the unchanged
     * draft.
     */
    private val fetchCategories = busyWrap<ReportState, FetchCategories>(FetchCategories::class.java) { action, _ ->
        ClearCategories().toObservable().concatWith(
                reportStepperRepository.updateDraftSingle { if (it.location == null) Single.just(it) else reportStepperRepository.refreshCategories(it) }
                        .map<PresenterAction> { (_, draft) -> RefreshDraft(draft, action) }
                        .toObservable())
                .mapError()
    }

    /**
     * The repository brings the chosen category's questions and possible duplicates with it.
     */
    private val requestTypeSelected = busyWrap<ReportState, RequestTypeSelected>(RequestTypeSelected::class.java) { action, _ ->
        reportStepperRepository.updateDraft { it.copy(sparseRequestCategory = action.requestType) }
                .map<PresenterAction> { (_, draft) -> AckConfirmStep(Step.Category, draft) }
                .toObservable()
                .mapError()
    }

    /**
     * The URL comes from the selected category and is null when no category is set. The duplicates
     * found are stored in the draft, and ReportReducer's duplicate list, which decides whether the
     * Duplicates step is shown, is read from that field.
     */
    private val fetchDuplicateIssues = busyWrap<ReportState, FetchDuplicateIssues>(FetchDuplicateIssues::class.java) { action, _ ->
        reportStepperRepository.updateDraftSingle { draft ->
            reportStepperRepository.duplicateIssue(draft.sparseRequestCategory?.potentialDuplicateIssuesUrl).map { draft.copy(duplicateIssues = it) }
        }.map<PresenterAction> { (_, draft) -> RefreshDraft(draft, action) }.toObservable().mapError()
    }

    /**
     * The list is loaded again either way; the reducer makes a refused vote's rows draw anew with their real votes.
     */
    private val voteIssue = busyWrap<ReportState, VoteIssue>(VoteIssue::class.java) { action, _ ->
        reportStepperRepository.vote(action.issue).ignoreElement()
                .andThen(FetchDuplicateIssues().toObservable())
                .onErrorResumeNext { error: Throwable -> Observable.just(ErrorDetails(error), FetchDuplicateIssues()) }
    }

    /**
     * Unvoting works the same way as voting: the list reloads after a success, and after a failure
     * it reloads once ErrorDetails has been emitted.
     */
    private val unVoteIssue = busyWrap<ReportState, UnVoteIssue>(UnVoteIssue::class.java) { action, _ ->
        reportStepperRepository.unvote(action.issue).ignoreElement()
                .andThen(FetchDuplicateIssues().toObservable())
                .onErrorResumeNext { error: Throwable -> Observable.just(ErrorDetails(error), FetchDuplicateIssues()) }
    }

    /**
     * Confirming the location makes the report a draft; details are checked before they pass.
     */
    private val confirmStep = busyWrap<ReportState, ConfirmStep>(ConfirmStep::class.java) { action, _ ->
        when (action.step) {
            // For example, confirming Location on a NEW draft saves it as DRAFT and loads
            // categories if it has a location and none yet; a draft that is already past NEW keeps
            // its state.
            Step.Location -> reportStepperRepository.updateDraftSingle { withCategories(if (it.state == NEW) it.copy(state = DRAFT) else it) }
                    .map<PresenterAction> { (_, draft) -> AckConfirmStep(action.step, draft) }
            // withRequiredMessages first stores messages for unanswered required questions.
            // fieldMessages of the saved draft then ride in AckConfirmStep, and any message keeps
            // the user on Details.
            Step.Details -> reportStepperRepository.updateDraft(::withRequiredMessages)
                    .map<PresenterAction> { (_, draft) -> AckConfirmStep(action.step, draft, fieldMessages(draft)) }
            else -> reportStepperRepository.updateDraft { it }
                    .map<PresenterAction> { (_, draft) -> AckConfirmStep(action.step, draft) }
        }.toObservable().mapError()
    }

    /**
     * On the first step, Back ends the report. On any other step, ReportReducer moves one step
     * back and skips Duplicates when there are none.
     */
    private val backPressed = sideEffectForAction<ReportState, BackPressed>(BackPressed::class.java) { action, _ ->
        if (action.step == Step.Location) CancelReport().toObservable() else MoveBack().toObservable()
    }

    /**
     * CancelReport is answered with CancelConfirmed at once; no state is checked first.
     */
    private val cancelReport = sideEffectForAction<ReportState, CancelReport>(CancelReport::class.java) { _, _ ->
        CancelConfirmed().toObservable()
    }

    /**
     * The pair from getPair replaces any earlier entry with the same key in fieldValues.
     */
    private val updateField = sideEffectForAction<ReportState, UpdateField>(UpdateField::class.java) { action, _ ->
        draftUpdate(action) { it.copy(fieldValues = it.fieldValues + action.getPair()) }
    }

    /**
     * The answer's value is the key that withAnswer looks for in the category's answer lists.
     */
    private val submitAnswer = sideEffectForAction<ReportState, SubmitAnswer>(SubmitAnswer::class.java) { action, _ ->
        draftUpdate(action) { withAnswer(it, action.answer.value, action.answer.answer, true) }
    }

    /**
     * Clearing uses the same lookup, with selected set to false.
     */
    private val clearAnswer = sideEffectForAction<ReportState, ClearAnswer>(ClearAnswer::class.java) { action, _ ->
        draftUpdate(action) { withAnswer(it, action.answer.value, action.answer.answer, false) }
    }

    /**
     * ReportWithName stores disguiseReporter false, and ReportReducer copies it into the identity
     * state.
     */
    private val reportWithName = busyWrap<ReportState, ReportWithName>(ReportWithName::class.java) { action, _ ->
        draftUpdate(action) { it.copy(disguiseReporter = false) }
    }

    /**
     * The other choice stores disguiseReporter true through the same draft update.
     */
    private val reportWithoutName = busyWrap<ReportState, ReportWithoutName>(ReportWithoutName::class.java) { action, _ ->
        draftUpdate(action) { it.copy(disguiseReporter = true) }
    }

    /**
     * SubmitForm sends no token; only the guest path passes one to submitReport.
     */
    private val submitForm = busyWrap<ReportState, SubmitForm>(SubmitForm::class.java) { action, _ ->
        submit(action, null)
    }

    /**
     * The guest's token goes to submitReport together with the attachments.
     */
    private val submitFormAsGuest = busyWrap<ReportState, SubmitFormAsGuest>(SubmitFormAsGuest::class.java) { action, _ ->
        submit(action, action.token)
    }

    /**
     * Each effect appears once. An effect left out of this list never reacts to its action, and an
     * effect listed twice would react twice.
     */
    override fun sideEffects(): List<Reducer<PresenterAction, ReportState>> = listOf(
            observeUser, initReport, recoverDraft, useDraft, confirmRecoverDraft, cancelRecoverDraft,
            clearAllMedia, observeReport, addImages, addCameraImage, clearMedia, clearLocation, retryImages,
            cameraChange, useCurrentLocation, placeSearch, placeFetch, submitLocation,
            reportDialogCancelled, viewOptions, resetJurisdictionalCategoryState,
            fetchCategories, requestTypeSelected, fetchDuplicateIssues, voteIssue, unVoteIssue,
            confirmStep, backPressed, cancelReport, updateField, submitAnswer, clearAnswer,
            reportWithName, reportWithoutName, submitForm, submitFormAsGuest)

    /**
     * Updates the draft and hands it to the views, followed by the given actions.
     */
    private fun draftUpdate(source: Action, vararg then: PresenterAction, mapper: (Draft) -> Draft): Observable<PresenterAction> =
            reportStepperRepository.updateDraft(mapper)
                    .flatMapObservable { (_, draft) -> Observable.fromIterable(listOf<PresenterAction>(RefreshDraft(draft, source)) + then) }
                    .mapError()

    /**
     * The upload is complete once no attachment is uploading.
     */
    private fun mapAttachments(action: PresenterAction): Observable<PresenterAction> =
            if (action is RefreshAttachments && !action.isUploading) Observable.just(action, UploadComplete(action.isValid))
            else action.toObservable()

    /**
     * Yields an empty string when reverse geocoding fails, so a lookup error never fails the
     * caller's stream.
     */
    private fun address(point: Geo.Point): Single<String> =
            geocoderRepository.reverseGeocode(point).map { it.address }.onErrorReturnItem("")

    /**
     * Maps the action's source to the tracker's. A null result makes submitLocation skip the
     * geocoded event.
     */
    private fun trackSource(source: SubmitLocation.LocationSource): EventTracker.LocationSource? = when (source) {
        SubmitLocation.LocationSource.Map -> EventTracker.LocationSource.MAP
        SubmitLocation.LocationSource.Gps -> EventTracker.LocationSource.GPS
        SubmitLocation.LocationSource.Place -> EventTracker.LocationSource.PLACE
        // the screen tracks a location taken from an image
        SubmitLocation.LocationSource.Image -> null
    }

    /**
     * Categories are loaded once a draft has a location; a location change loads them again.
     * Without them the draft is still shown.
     */
    private fun withCategories(draft: Draft): Single<Draft> =
            if (draft.location != null && draft.requestCategories.isEmpty() && !draft.showNoCategoryWarning) reportStepperRepository.refreshCategories(draft).onErrorReturnItem(draft)
            else Single.just(draft)

    /**
     * A kept draft opens on its category, or on its details once it has one.
     */
    private fun restoredStep(draft: Draft) = if (draft.requestCategory == null) Step.Category else Step.Details

    /**
     * Unanswered required questions get their message.
     */
    private fun withRequiredMessages(draft: Draft): Draft = draft.copy(fieldValues = draft.fieldValues + draft.fields
            .filter { (question, value) -> question.primaryKey != "issue_image" && value.hasNoErrors && value.fieldMessages().isNotEmpty() }
            .map { (question, value) -> question.primaryKey to (value withErrors value.fieldMessages()) })

    /**
     * Selects or clears an answer of the question offering it; a list keeps several answers.
     */
    private fun withAnswer(draft: Draft, key: String, answer: String, selected: Boolean): Draft {
        // The question is the first one in the category whose answer list contains the key. With
        // no category, or no match, the draft is returned unchanged.
        val question = draft.requestCategory?.questions?.firstOrNull { question -> question.answerList.any { it.value == key } }
                ?: return draft
        // A question that has no value yet starts from an empty FieldValue carrying the question's
        // required flag.
        val value = draft.fieldValues[question.primaryKey] ?: FieldValue(isRequired = question.isRequired)
        // For example, selecting b and then c on a multivaluelist leaves both answers in
        // multiValue. Any other type holds a single key in textValue, and clearing empties it only
        // if that key is still the selected one. Either way, earlier messages are dropped.
        val answered = when (question.questionType) {
            "multivaluelist" -> value.copy(multiValue = if (selected) value.multiValue + answer else value.multiValue - answer, messages = emptyList())
            else -> value.copy(textValue = if (selected) key else if (value.textValue == key) "" else value.textValue, messages = emptyList())
        }
        // The new value replaces the question's entry under its primary key.
        return draft.copy(fieldValues = draft.fieldValues + (question.primaryKey to answered))
    }

    /**
     * Photos still uploading or failed hold the report back. A sent report clears the draft and
     * photos; fields the server rejects show its messages.
     */
    private fun submit(source: Action, token: String?): Observable<PresenterAction> =
            attachmentRepository.fetch(REPORT_KEY).flatMap { attachments ->
                when {
                    // Failed photos offer a retry before anything is sent. This check comes before
                    // the uploading check, so a set that is both invalid and still uploading shows
                    // the retry.
                    !attachments.isValid -> ErrorDetails.retryImages().toObservable()
                    // Nothing is sent while photos upload. ReportReducer sets
                    // notifyOnUploadComplete on the submit when its own image state shows uploads.
                    attachments.isUploading -> ErrorDetails(R.string.rpt_photo_uploading).toObservable()
                    else -> reportStepperRepository.submitReport(attachments.attachments, token)
                            .flatMapObservable { finish(source, it) }
                }
            }.mapError()

    /**
     * Turns the server's status into the final actions; each status ends with one FinishReport.
     */
    private fun finish(source: Action, response: IssueCreationResponse): Observable<PresenterAction> = when (response.status) {
        // A created or moderated report clears the photos and makes a fresh draft without
        // geocoding. onErrorComplete swallows errors from either step, so FinishReport always
        // follows.
        IssueStatus.CREATED, IssueStatus.MODERATED -> attachmentRepository.dispatch(ClearAllMedia()).ignoreElements()
                .andThen(reportStepperRepository.freshDraft(false).ignoreElement())
                .onErrorComplete()
                .andThen(FinishReport(response.status, response.issue).toObservable())
        // The server's messages are saved in the draft, the user is sent back to Details, and
        // FinishReport carries every message in the map's order. For example, title [a] and base
        // [b, c] give a, b and c on separate lines.
        IssueStatus.UNPROCESSABLE -> draftUpdate(source, MoveTo(Step.Details), FinishReport(response.status,
                error = Message(text = response.validationErrors.errors.values.flatMap { it.toList() }.joinToString("\n")))) {
            // withServerErrors places each message on its field or on the base card before
            // RefreshDraft is emitted.
            withServerErrors(it, response.validationErrors)
        }
        // An authentication failure gets a fixed message and leaves the draft as it is.
        IssueStatus.UNAUTHORIZED -> FinishReport(response.status, error = Message(textId = R.string.err_authentication_failure)).toObservable()
        // Other errors pass on the response's error message, which is null when the response has
        // no error.
        IssueStatus.ERROR -> FinishReport(response.status, error = response.error?.message).toObservable()
    }

    /**
     * Messages for a question go to its field; the others go to the "base" card.
     */
    private fun withServerErrors(draft: Draft, validationErrors: ValidationErrors): Draft {
        // Keys that are already fields, and base itself, count as field errors; every other key
        // becomes a base message.
        val (fields, others) = validationErrors.errors.entries.partition { draft.fieldValues.containsKey(it.key) || it.key == "base" }
        // A key with no value yet starts from an empty FieldValue before its errors are attached.
        val fieldErrors = fields.map { (key, messages) ->
            key to ((draft.fieldValues[key] ?: FieldValue()) withErrors messages.map { Message(text = it) })
        }
        // The key is put in front of each message: key title with message is required becomes
        // "title is required" on the base card.
        val baseErrors = others.flatMap { (key, messages) -> messages.map { Message(text = "$key $it") } }
        val withFields = draft.fieldValues + fieldErrors
        // When there are extra base messages, the base entry is rebuilt from its value after the
        // field step; otherwise the field errors alone are stored.
        return draft.copy(fieldValues = if (baseErrors.isEmpty()) withFields
                else withFields + ("base" to ((withFields["base"] ?: FieldValue()) withErrors baseErrors)))
    }

    /**
     * These strings are compared with draft.state: NEW until Location is confirmed, DRAFT after
     * that, and CONFIRM while a kept draft waits for the user's choice.
     */
    companion object {
        const val NEW = "ReportStatus:NEW"
        const val DRAFT = "ReportStatus:DRAFT"
        const val CONFIRM = "ReportStatus:CONFIRM"
    }
}
