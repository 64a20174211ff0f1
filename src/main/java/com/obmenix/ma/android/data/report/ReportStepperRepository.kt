/*
 * Declares the data operations behind the report stepper: starting and transforming a draft,
 * loading service request categories and the detailed type for a location, submitting the report
 * with attachments, voting on issues and finding duplicates. Every result is an RxJava Single or
 * Maybe, so nothing runs until a caller subscribes.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.ServiceRequestTypesResponse
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.Report.IssueCreationResponse

import io.reactivex.Maybe
import io.reactivex.Single

interface ReportStepperRepository {

    fun freshDraft(useGeocodeLocation: Boolean): Single<Pair<Draft, Draft>>

    fun updateDraft(mapper: (Draft) -> Draft): Single<Pair<Draft, Draft>>

    /**
     * Works like updateDraft, but the mapper returns a Single, so the change to the draft can
     * itself be asynchronous.
     */
    fun updateDraftSingle(mapper: (Draft) -> Single<Draft>): Single<Pair<Draft, Draft>>

    fun refreshCategories(pendingDraft: Draft): Single<Draft>

    fun categories(latLng: LatLng): Single<ServiceRequestTypesResponse>

    fun detailedRequestType(requestCategory: ServiceRequestType?): Maybe<DetailedServiceRequestType>

    fun submitReport(attachments: List<Attachment>, token: String? = null): Single<IssueCreationResponse>

    fun vote(issue: Issue): Maybe<IssueActionResponse>

    fun unvote(issue: Issue): Maybe<Boolean>

    fun duplicateIssue(url: String?): Single<List<Issue>>
}
