/*
 * Implements FeedRepository over the SCFServiceV2 API. loadIssue normalizes the single-issue
 * response and converts it with gson into a Message or an Issue. vote and revoke first call
 * IssueActionService and, on success, reload the issue by the id it returns. The list calls read
 * the current search filter and turn it and the page number into query parameters, asking for 20
 * issues per page.
 */
package com.obmenix.base.issues

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject

import retrofit2.Response

class FeedRepositoryImpl @Inject constructor(
    val scf: SCFServiceV2,
    val gson: Gson,
    private val issueActionService: IssueActionService,
    private val searchFilterRepository: SearchFilterRepository
): FeedRepository {

    companion object {
        private const val PAGE_URL_KEY = "page"
    }

    override fun getIssue(issueId: Int): Single<Either<Message, Issue>> = loadIssue(issueId)

    override fun vote(issue: Issue): Single<Either<Message, Issue>> {
        // On success the action yields an Int, which errorOrRefreshIssue reloads by id, so the
        // caller gets the updated issue rather than the one passed in.
        return issueActionService.vote(issue.id).flatMap { errorOrRefreshIssue(it) }
    }
    override fun revoke(issue: Issue): Single<Either<Message, Issue>> {
        return issueActionService.revoke(issue.id).flatMap { errorOrRefreshIssue(it) }
    }

    private fun errorOrRefreshIssue(result: Either<Message, Int>): Single<Either<Message, Issue>> {

        // An error returns at once with no network call; only a value leads to loadIssue.
        return when(result) {
            is Either.Error -> Single.just(eitherError(result.error))
            is Either.Value -> loadIssue(result.value)
        }
    }

    private fun loadIssue(issueId: Int): Single<Either<Message, Issue>> {
        return scf.issueWithDetails(issueId).normalize().map {
            it.toEither(gson)
        }
    }

    override fun getIssues(page: Int, latLng: LatLng): Single<Response<IssuesResponse>> {
        val filter = searchFilterRepository.searchFilter
        // Coordinates go out as Double.toString text, so a latitude of 51.5 is sent as "51.5".
        return scf.issueList(params = createParams(filter, page),  lat = latLng.latitude.toString(), lng = latLng.longitude.toString(), per_page = 20)
    }

    override fun getIssues(page: Int, latLngBounds: LatLngBounds): Single<Response<IssuesResponse>> {
        val filter = searchFilterRepository.searchFilter
        // The southwest corner gives the minimum latitude and longitude and the northeast corner
        // gives the maximum.
        return scf.issuesListBounds(params = createParams(filter, page),
            min_lat = latLngBounds.southwest.latitude.toString(),
            min_lng = latLngBounds.southwest.longitude.toString(),
            max_lat = latLngBounds.northeast.latitude.toString(),
            max_lng = latLngBounds.northeast.longitude.toString(),
            per_page = 20)
    }

    private fun createParams(issueFilter: IssueFilter, page: Int): MutableMap<String, String> {
        val params = HashMap<String, String>()
        // Filter values are URL-encoded with commas kept as they are, so "a,b c" becomes
        // "a,b%20c".
        params.putAll(issueFilter.get().mapValues { Uri.encode(it.value, ",") })
        // The page is written after the filter values, so a filter key named "page" is
        // overwritten.
        params[PAGE_URL_KEY] = page.toString()
        return params

    }
}
