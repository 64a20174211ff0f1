/*
 * Fetches a page of the user's comments. A blocking Retrofit call runs inside a Single, sending
 * the page as a text query value, so page 3 goes out as "page" to "3".
 */
package com.obmenix.ma.android.data

import android.content.Context

import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.CommentsResponse

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException
import retrofit2.Retrofit

class UserCommentsRepositoryImpl(
    context: Context,
    private val scfService: SCFServiceV2,
    retrofit: Retrofit
) : UserCommentsRepository {

    /**
     * fromCallable defers the request until subscription, and each subscription sends a new
     * request. subscribeOn moves the blocking execute() onto the IO scheduler.
     */
    override fun userComments(page: Int): Single<CommentsResponse> = Single.fromCallable {
        val response = scfService.commentsByUser(mapOf("page" to page.toString())).execute()
        // body() is null for an unsuccessful response, so that case is emitted as an HttpException
        // error.
        response.body() ?: throw HttpException(response)
    }.subscribeOn(Schedulers.io())
}
