/*
 * Helpers that fit PresenterAction emissions and Either results into RxJava chains. Actions can be
 * re-emitted after a fixed timer, and stream errors can be turned into ErrorDetails actions. The
 * Either helpers branch on Either.Value versus Either.Error, so value handlers run only on success
 * and the error side is carried along or mapped separately. concatSwap expands selected action
 * types in place while keeping order.
 */
package com.obmenix.base.util

import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Delay used by toDelayedObservable; LONG_DELAY_TIME below is used by toLongDelayedObservable.
 */
const val DELAY_TIME = 500L
const val LONG_DELAY_TIME = 1200L

/**
 * timer emits a single 0L after the delay and then completes, and map swaps that value for the
 * receiver, so the action arrives once, 500 ms later.
 */
fun PresenterAction.toDelayedObservable(): Observable<PresenterAction> =
    Observable.timer(DELAY_TIME, TimeUnit.MILLISECONDS).map { this }

fun PresenterAction.toLongDelayedObservable(): Observable<PresenterAction> =
    Observable.timer(LONG_DELAY_TIME, TimeUnit.MILLISECONDS).map { this }

// Turns a stream error into an ErrorDetails action instead of terminating with an error.
fun Observable<PresenterAction>.mapError() = onErrorReturn { ErrorDetails(it) }

/**
 * mapper runs only for Value; an Error is returned as the same instance, with no new wrapper.
 */
inline fun <L, R, reified R2> Single<Either<L, R>>.mapRight(crossinline mapper: (R) -> R2): Single<Either<L, R2>> =
    map { it ->
        when (it) {
            is Either.Value -> Either.Value(mapper(it.value))
            is Either.Error -> it
        }
    }

/**
 * For an Error the mapper is never subscribed and the result resolves at once; if the mapper's
 * Single fails, the whole Single fails instead of becoming an Error.
 */
inline fun <L, R, reified R2> Single<Either<L, R>>.flatMapRight(crossinline mapper: (R) -> Single<R2>): Single<Either<L, R2>> =
    this.flatMap { it ->
        when (it) {
            is Either.Value -> mapper(it.value).map { eitherValue(it) }
            is Either.Error -> Single.just(
                eitherError(
                    it.error
                )
            )
        }
    }

/**
 * Exactly one of the two lambdas runs per result, reducing both sides to the single type R2.
 */
inline fun <L, R, reified R2> Single<Either<L, R>>.fold(
    crossinline errorMap: (L) -> R2,
    crossinline valueMap: (R) -> R2
): Single<R2> =
    map { it ->
        when (it) {
            is Either.Value -> valueMap(it.value)
            is Either.Error -> errorMap(it.error)
        }
    }

inline fun <L, R, reified R2> Observable<Either<L, R>>.flatMapFold(
    crossinline errorMap: (L) -> Observable<R2>,
    crossinline valueMap: (R) -> Observable<R2>
): Observable<R2> =
    this.flatMap {
        // flatMap merges the inner streams, so outputs started by different items may interleave.
        when (it) {
            is Either.Value -> valueMap(it.value)
            is Either.Error -> errorMap(it.error)
        }
    }

inline fun <L, R, reified R2> Single<Either<L, R>>.flatMapFold(
    crossinline errorMap: (L) -> Single<R2>,
    crossinline valueMap: (R) -> Single<R2>
): Single<R2> =
    this.flatMap {
        // The Single returned by the chosen branch decides the outcome, including its failure.
        when (it) {
            is Either.Value -> valueMap(it.value)
            is Either.Error -> errorMap(it.error)
        }
    }

// Items of type T are replaced by the mapper's stream; all other items pass through unchanged.
inline fun <reified T, U> Observable<U>.concatSwap(crossinline mapper: (T) -> Observable<U>): Observable<U> =
    concatMap {
        // The is T check works at run time because T is reified; concatMap waits for each inner
        // stream to complete before handling the next item, so order is kept.
        when (it) {
            is T -> mapper(it)
            else -> Observable.just(it)
        }
    }
