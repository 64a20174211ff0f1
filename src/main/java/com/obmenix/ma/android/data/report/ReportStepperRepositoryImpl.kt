/*
 * Drives the report-creation flow by keeping one draft report, fetching categories, category
 * details and possible duplicates from the service, and turning the draft into form parameters for
 * issue creation. Draft changes made through updateDraft or updateDraftSingle read the current
 * draft, apply a mapper, then pass through refreshDependencies, which reloads categories or
 * category details as needed before the result is written back. submitReport builds its parameters
 * through draftParams, which is itself an identity draft update, so it sees the latest state. It
 * posts them and maps the HTTP status to an IssueCreationResponse. Voting calls turn non-success
 * responses into Maybe errors.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.ServiceRequestTypesResponse
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.net.ErrorResponse
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.FieldValue
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class ReportStepperRepositoryImpl @Inject constructor(
        private val optionsProvider: OptionsProvider,
        private val gson: Gson,
        val scf: SCFServiceV2,
        private val placeProvider: PlaceProvider,
        private val geocoderRepository: GeocoderRepository,
        draftDelegate: DraftDelegate
) : ReportStepperRepository {

    /**
     * Reads and writes of the draft go through the injected DraftDelegate.
     */
    var draft by draftDelegate

    override fun categories(latLng: LatLng): Single<ServiceRequestTypesResponse> {
        return scf.requestTypes(latLng.latitude, latLng.longitude, "")
    }

    /**
     * A null url gives an empty list instead of an error, so the zip in
     * draftWithNewRequestCategory still completes when a category has no duplicates link.
     */
    override fun duplicateIssue(url: String?): Single<List<Issue>> {
        return if (url != null) {
            scf.potentialDuplicates(url, true).map {
                it.issues
            }
        } else {
            Single.just(listOf<Issue>())
        }
    }

    /**
     * On success the body is asserted non-null. On failure the error body is parsed and its
     * messages become the exception text. The call runs on the io scheduler.
     */
    override fun vote(issue: Issue): Maybe<IssueActionResponse> {
        return scf.vote(issue.id).flatMapMaybe { response ->
            if (response.isSuccessful) {
                Maybe.just(response.body()!!)
            } else {
                val errorResponse = errorResponse(response.errorBody())
                Maybe.error<IssueActionResponse>(Exception(errorResponse?.errorMessages()))
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun unvote(issue: Issue): Maybe<Boolean> {
        // Any non-success status becomes an error with no message. Only success yields true.
        return scf.revoke(issue.id).flatMapMaybe { if (it.isSuccessful) Maybe.just(true) else Maybe.error<Boolean>(Exception()) }.subscribeOn(Schedulers.io())
    }

    /**
     * A null category gives an empty Maybe. draftWithNewRequestCategory calls this only with a
     * non-null category before converting it to a Single.
     */
    override fun detailedRequestType(requestCategory: ServiceRequestType?): Maybe<DetailedServiceRequestType> {

        return if (requestCategory != null) {
            val url = requestCategory.url

            scf.requestType(url).toMaybe()
        } else {
            Maybe.empty()
        }
    }

    override fun submitReport(attachments: List<Attachment>, token: String?): Single<IssueCreationResponse> {
        return draftParams(attachments, token).flatMap {
            scf.createIssueFromMap(it)
        }.map { response ->

            when {
                // 202 must be tested before isSuccessful because it is a 2xx code and would
                // otherwise be reported as CREATED. For example, 201 gives CREATED with the body,
                // while 500 gives ERROR carrying "500".
                response.code() == 202 -> IssueCreationResponse(IssueStatus.MODERATED)
                response.isSuccessful -> IssueCreationResponse(IssueStatus.CREATED, issue = response.body())
                response.code() == 401 -> IssueCreationResponse(IssueStatus.UNAUTHORIZED)
                response.code() == 422 -> IssueCreationResponse(status = IssueStatus.UNPROCESSABLE, validationErrors = validationErrors(response))
                else -> IssueCreationResponse(status = IssueStatus.ERROR, error = ErrorDetails(R.string.err_unknown_with_code, response.code().toString()))
            }


        }.onErrorReturn { error ->
            IssueCreationResponse(status = IssueStatus.ERROR, error = ErrorDetails(error))
        }
    }

    private fun validationErrors(response: Response<Issue>): ValidationErrors {
        val errorResponse = errorResponse(response.errorBody())
        // A body with no errors field, or one parsed to null, yields an empty map.
        val errors = errorResponse?.errors ?: emptyMap()
        return ValidationErrors(errors)
    }

    private fun errorResponse(errorBody: ResponseBody?): ErrorResponse? {
        // Reading string() consumes the body, so each error body can be parsed only once. A null
        // body is parsed as empty text, and callers guard the result with ?.
        val errorJson = errorBody?.string() ?: ""
        return gson.fromJson(errorJson, ErrorResponse::class.java)
    }

    /**
     * The identity update runs on the single scheduler, so it reads the draft after any queued
     * updates. Because before and after are equal, only the null-location branch of
     * refreshDependencies can fire here.
     */
    fun draftParams(attachments: List<Attachment>, token: String?): Single<Map<String, String>> =
            updateDraft { it }
                    .map { (_, draft) ->
                        val params = SimpleMultiMap<String, String>()
                        // Both names refer to the same object. Single keys are set through the map
                        // view, and multi-valued answers are added with putAll.
                        val submissionParams: MutableMap<String, String> = params
                        submissionParams["request_type_id"] = draft.requestCategory?.id ?: ""
                        submissionParams["address"] = draft.address

                        val location = draft.location

                        // Without a location, lat and lng are simply omitted.
                        if (location != null) {//todo fail otherwise
                            submissionParams["lat"] = location.lat.toString()
                            submissionParams["lng"] = location.lng.toString()
                        }

                        // With no token, anonymity follows the draft. When a token is sent,
                        // anonymize_reporter is forced to "false".
                        if (token.isNullOrBlank()) {
                            submissionParams["anonymize_reporter"] = draft.disguiseReporter.toString()
                        } else {
                            submissionParams["g-recaptcha-response"] = token!!
                            submissionParams["anonymize_reporter"] = "false"
                        }

                        // Image questions are skipped here because attachments supply them below.
                        // A question with no stored value contributes nothing.
                        draft.requestCategory?.questions.orEmpty().filter { it.primaryKey != "issue_image" }.forEach {
                            val fieldValue = draft.fieldValues.get(it.primaryKey)
                            val p = fieldValue?.params(it, "answers[%s]") ?: SimpleMultiMap()
                            params.putAll(p)
                        }
                        attachments.forEachIndexed { index, attachment ->
                            if (attachment.url != null) {
                                // Index 0 gives "answers[issue_image]", and index 2 gives
                                // "answers[issue_image2]". Attachments without a url are skipped
                                // but still use up an index, so suffixes can have gaps.
                                submissionParams["answers[issue_image${if (index == 0) "" else "$index"}]"] = attachment.url!!
                            }
                        }
                        params
                    }

    /**
     * Recomputed from placeProvider on every access.
     */
    private val startingPoint get() = Geo.point(placeProvider.startingLocation)

    override fun updateDraft(mapper: (Draft) -> Draft): Single<Pair<Draft, Draft>> {
        return updateDraftSingle { Single.fromCallable { mapper(it) } }
    }

    override fun updateDraftSingle(mapper: (Draft) -> Single<Draft>): Single<Pair<Draft, Draft>> {
        // Every draft read-modify-write runs as one task on the single-thread scheduler, the
        // lookups' synchronous calls included, so concurrent updates are serialized and one never
        // overwrites another's result mid-flight.
        return Single.fromCallable { draft }
                .subscribeOn(Schedulers.single())
                .flatMap { currentDraft ->
                    mapper(currentDraft).map { currentDraft to it }
                }
                .flatMap { drafts ->
                    refreshDependencies(drafts).map { drafts.first to it }
                }
                .map {
                    // The draft is stored only after both the mapper and the dependency refresh
                    // succeed. Any error leaves the previous draft in place. The returned pair is
                    // the draft before the mapper and the final draft.
                    draft = it.second
                    it
                }

    }


    private fun refreshDependencies(drafts: Pair<Draft, Draft>): Single<Draft> {
        val (preliminaryDraft, pendingDraft) = drafts
        // Branch order matters. A missing location is filled with the starting point before
        // anything else. A location change takes precedence over a category change in the same
        // update, so only categories are refreshed then, and the sparse selection may be cleared
        // there.
        return when {
            pendingDraft.location == null -> {
                refreshCategories(pendingDraft.copy(location = startingPoint, mapLocation = startingPoint, mapZoom = Geo.ZOOM))
            }
            preliminaryDraft.location != pendingDraft.location -> {
                refreshCategories(pendingDraft)
            }
            preliminaryDraft.sparseRequestCategory != pendingDraft.sparseRequestCategory -> {
                draftWithNewRequestCategory(pendingDraft)
            }
            else -> Single.just(pendingDraft)
        }
    }


    /**
     * Both paths replace the draft wholesale, ignoring the current one. On the geocode path, an
     * empty locationMaybe makes toSingle fail, and the draft is left unchanged.
     */
    override fun freshDraft(useGeocodeLocation: Boolean): Single<Pair<Draft, Draft>> {
        if (useGeocodeLocation.not()) {
            return updateDraft { Draft(state = "ReportStatus:NEW", location = startingPoint) }
        } else {
            return geocoderRepository.locationMaybe().observeOn(Schedulers.io())
                    .toSingle().flatMap { location ->
                        updateDraft { Draft(state = "ReportStatus:NEW", location = Geo.Point(location.latitude, location.longitude)) }
                    }
        }

    }

    private fun draftWithNewRequestCategory(pendingDraft: Draft): Single<Draft> {
        val sparseCat = pendingDraft.sparseRequestCategory
        if (sparseCat == null) {
            // Clearing the selection also empties the category list and the duplicates.
            return Single.just(pendingDraft.copy(requestCategory = null, requestCategories = listOf(), duplicateIssues = listOf()))
        } //no cat
        else {
            // Details and duplicates are fetched together, and either failing fails the whole
            // update. The unaffiliated warning is shown only when more than one category was
            // offered.
            return detailedRequestType(sparseCat).toSingle().zipWith(duplicateIssue(sparseCat.potentialDuplicateIssuesUrl), BiFunction { cat, dupes ->
                pendingDraft.copy(requestCategory = cat,
                        fieldValues = blankFieldValues(cat),
                        duplicateIssues = dupes,
                        showForeignCategoryWarning = cat.isForeign && optionsProvider.showOutsideZonesNotice(),
                        showUnaffiliatedCategoryWarning = cat.isUnaffiliated &&
                                pendingDraft.requestCategories.size > 1 &&
                                optionsProvider.showOutsideZonesNotice())
            })
        }
    }

    /**
     * Holds one entry per question key, and a repeated key keeps the last value. The summary
     * question is prefilled with the category title and always marked required.
     */
    private fun blankFieldValues(cat: DetailedServiceRequestType): Map<String, FieldValue> {
        val map = mutableMapOf<String, FieldValue>()
        cat.questions.map { question ->
            map.put(question.primaryKey, when {//todo if summary don't make this but add title
                question.primaryKey == "summary" -> FieldValue(textValue = cat.title.orEmpty(), isRequired = true)
                else -> FieldValue(isRequired = question.isRequired)
            })
        }
        return map
    }


    override fun refreshCategories(pendingDraft: Draft): Single<Draft> {
        // The caller must supply a location. refreshDependencies fills it first when it is
        // missing.
        val location = pendingDraft.location!!
        return categories(Geo.latLng(location)).map { result ->
            val cat = result.requestTypes.find { it.id == pendingDraft.requestCategory?.id }
            if (cat != null) {
                pendingDraft.copy(requestCategories = result.requestTypes, showNoCategoryWarning = result.requestTypes.isEmpty())
            } else {
                pendingDraft.copy(requestCategories = result.requestTypes, requestCategory = null, sparseRequestCategory = null, duplicateIssues = listOf(), showNoCategoryWarning = result.requestTypes.isEmpty())
            }
        }
    }

}
