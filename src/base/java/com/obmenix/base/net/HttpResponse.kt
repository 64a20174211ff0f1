/*
 * Turns Retrofit responses into a sealed HttpResponse type and then into Either<Message, T>
 * results. normalize runs the call on the IO scheduler, sorts each Response by status code, and
 * turns stream errors into ThrowableError values. toEither and toEitherUnit then map success cases
 * to a value and failure cases to a Message from toMessage. A 422 error body is parsed as
 * ErrorResponse to get its error text. The Success and Failure marker interfaces let when-branches
 * group the status classes.
 */
package com.obmenix.base.net

import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.util.Either
import com.obmenix.base.util.either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * onErrorReturn comes after map, so it catches errors from both the network call and the
 * conversion. Its downstream Single then emits a ThrowableError value instead of failing.
 */
fun <T> Single<Response<T>>.normalize(): Single<HttpResponse<T>> =
       subscribeOn(Schedulers.io())
           .map { it.toHttpResponse() }
           .onErrorReturn { HttpResponse.ThrowableError(it) }

fun <T> Single<HttpResponse<T>>.toEither(gson: Gson): Single<Either<Message, T>> = this.map { it.toEither(gson) }

fun <T> Single<HttpResponse<T>>.toEitherUnit(gson: Gson): Single<Either<Message, Unit>> = this.map { it.toEitherUnit(gson) }

/**
 * isSuccessful covers codes 200 to 299. For example, 206 becomes OtherSuccess and 302 falls to the
 * failure branch as OtherFailure.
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

/**
 * response is null only in ThrowableError. Every other case carries the Retrofit Response it was
 * built from.
 */
sealed class HttpResponse<T>(open val response: Response<T>? = null) {
    companion object {
        val defaultErrorMessage = Message(
            textId = R.string.err_server_response
        )
    }

    sealed interface Success
    data class Ok<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class Created<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class Accepted<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class NoContent<T>(override val response: Response<T>) : HttpResponse<T>(response), Success
    data class OtherSuccess<T>(override val response: Response<T>) : HttpResponse<T>(response), Success

    sealed interface Failure
    data class BadRequest<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Unauthorized<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Forbidden<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class NotFound<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Conflict<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class Unprocessible<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class TooManyRequests<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class ServerError<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class ServiceUnavailable<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class OtherFailure<T>(override val response: Response<T>) : HttpResponse<T>(response), Failure
    data class ThrowableError<T>(val error: Throwable) : HttpResponse<T>(null), Failure

    /**
     * Success yields the body, which may be null, for example for a 204 reply. An Error from the
     * either block, and every non-success case, becomes defaultErrorMessage.
     */
    fun maybeValue(): Either<Message, T?> = when (this) {
        is Success -> either { response?.body() }
            .let {
                when (it) {
                    is Either.Error -> Either.Error(defaultErrorMessage)
                    is Either.Value -> it
                }
            }
        else -> eitherError(defaultErrorMessage)
    }

    /**
     * A null body is reported as an error here. toEither on a NoContent therefore goes Value(null)
     * to eitherError(defaultErrorMessage), which is why calls that return no content use
     * toEitherUnit.
     */
    fun value(): Either<Message, T> = maybeValue()
        .let {
            when (it) {
                is Either.Error -> it
                is Either.Value -> it.value
                    ?.let { value -> eitherValue(value) }
                    ?: eitherError(defaultErrorMessage)
            }
        }

    /**
     * reified is needed for E::class.java. An absent error body becomes an empty string, for which
     * Gson's fromJson returns null, and the !! then throws inside the either block. string() reads
     * the OkHttp body stream, so it can only be read once.
     */
    inline fun <reified E : Any> maybeErrorValue(gson: Gson): Either<Message, E> = either {
        gson.fromJson(response?.errorBody()?.string() ?: "", E::class.java)!!
    }.let {
        when (it) {
            is Either.Error -> Either.Error(defaultErrorMessage)
            is Either.Value -> it
        }
    }

    fun toEither(gson: Gson): Either<Message, T> = when (this) {
        is Success -> value()
        else -> eitherError(toMessage(gson))
    }

    fun toEitherUnit(gson: Gson): Either<Message, Unit> = when (this) {
        is NoContent -> eitherValue(Unit)
        // Any success other than NoContent is reported as a server response error
        is Success -> eitherError(Message(textId = R.string.err_server_response))
        else -> eitherError(toMessage(gson))
    }

    /**
     * The branches are checked in order. ThrowableError and Unprocessible are also Failure, so
     * they must come before the general Failure branch or they would get the plain server error
     * text.
     */
    fun toMessage(gson: Gson): Message = when (this) {
        is ThrowableError -> ErrorDetails.messageFromException(error)
        is Unprocessible -> unprocessibleMessage(gson)
        is Failure -> Message(textId = R.string.err_server)
        is Success -> Message(textId = R.string.req_success)
        else -> Message(textId = R.string.err_unknown)
    }

    /**
     * A parsed ErrorResponse becomes a Message built from its errorMessages(). An error body that
     * cannot be parsed yields defaultErrorMessage.
     */
    private fun unprocessibleMessage(gson: Gson): Message =
        maybeErrorValue<ErrorResponse>(gson)
            .let {
                when (it) {
                    is Either.Error -> it.error
                    is Either.Value -> Message(it.value.errorMessages())
                }
            }
}
