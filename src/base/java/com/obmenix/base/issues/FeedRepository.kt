/*
 * Declares the feed's issue operations: fetching one issue or voting or revoking on it, each
 * yielding a Message error or the Issue, and paging issue lists near a point or inside map bounds.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

import retrofit2.Response

interface FeedRepository {
    fun getIssue(issueId: Int): Single<Either<Message, Issue>>
    fun vote(issue: Issue): Single<Either<Message, Issue>>
    fun revoke(issue: Issue): Single<Either<Message, Issue>>
    fun getIssues(page: Int, latLng: LatLng) : Single<Response<IssuesResponse>>
    fun getIssues(page: Int, latLngBounds: LatLngBounds) : Single<Response<IssuesResponse>>
}
