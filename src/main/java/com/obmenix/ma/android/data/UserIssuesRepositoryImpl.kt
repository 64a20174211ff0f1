/*
 * Fetches a page of the user's reported issues. A blocking Retrofit call runs inside a Single,
 * sending the page as a text query value, so page 2 goes out as "page" to "2".
 */
package com.obmenix.ma.android.data

import android.content.Context

import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssuesResponse

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException
import retrofit2.Retrofit

class UserIssuesRepositoryImpl(
    context: Context,
    private val scfService: SCFServiceV2,
    retrofit: Retrofit
) : UserIssuesRepository {

    /**
     * fromCallable defers the request until subscription, and each subscription sends a new
     * request. subscribeOn moves the blocking execute() onto the IO scheduler.
     */
    override fun userIssues(page: Int): Single<IssuesResponse> = Single.fromCallable {
        val response = scfService.issuesByUser(mapOf("page" to page.toString())).execute()
        // body() is null for an unsuccessful response, so that case is emitted as an HttpException
        // error.
        response.body() ?: throw HttpException(response)
    }.subscribeOn(Schedulers.io())
}
