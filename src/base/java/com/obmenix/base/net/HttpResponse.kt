package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Network work runs on the io scheduler, and any error becomes a ThrowableError value, so the
 * resulting Single never signals onError.
 */
fun <T> Single<Response<T>>.normalize(): Single<HttpResponse<T>> =
       subscribeOn(Schedulers.io())
           .map { it.toHttpResponse() }
           .onErrorReturn { HttpResponse.ThrowableError(it) }

fun <T> Single<HttpResponse<T>>.toEither(gson: Gson): Single<Either<Message, T>> = this.map { it.toEither(gson) }

fun <T> Single<HttpResponse<T>>.toEitherUnit(gson: Gson): Single<Either<Message, Unit>> = this.map { it.toEitherUnit(gson) }

/**
 * isSuccessful covers codes 200 to 299; success codes not listed, such as 206, fall to
 * OtherSuccess, and unlisted failures such as 502 fall to OtherFailure.
 */
fun <T> Response<T>.toHttpResponse(): HttpResponse<T> =
        if(this.isSuccessful)
            when(this.code()) {
                200 -> HttpResponse.Ok(this)
                201 -> HttpResponse.Created(this)
                202 -> HttpResponse.Accepted(this)
                204 -> HttpResponse.NoContent(this)
                else -> HttpResponse.OtherSuccess(this)
            }
        else
            when(this.code()) {
                400 -> HttpResponse.BadRequest(this)
                401 -> HttpResponse.Unauthorized(this)
                403 -> HttpResponse.Forbidden(this)
                404 -> HttpResponse.NotFound(this)
                409 -> HttpResponse.Conflict(this)
                422 -> HttpResponse.Unprocessible(this)
                429 -> HttpResponse.TooManyRequests(this)
                500 -> HttpResponse.ServerError(this)
                503 -> HttpResponse.ServiceUnavailable(this)
                else -> HttpResponse.OtherFailure(this)
            }
