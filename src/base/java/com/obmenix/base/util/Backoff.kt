/*
 * Retry helpers for RxJava that wait exponentially longer before each new attempt. exponential
 * turns the error stream passed by retryWhen into timer ticks, and each tick resubscribes the
 * source.
 */
package com.obmenix.base.util

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.pow

fun <T: Throwable> Flowable<T>.exponential(
    retries: Int = 1,
    swallowError: Boolean = false,
    scheduler: Scheduler = Schedulers.computation()
): Flowable<Long> {
    // With retries = 2, the range is 1..3: errors 1 and 2 are retried, and error 3 is rethrown.
    // With swallowError the range is only 1..2, so after the second error the zip completes, and
    // the stream ends without an error.
    return this.zipWith(Flowable.range(1, if (swallowError) retries else retries + 1), BiFunction<T, Int, Int> { error, retry ->
        if (retry > retries) {
            throw error
        }
        retry
    })
        .flatMap { Flowable.timer(2.0.pow(it).toLong(), TimeUnit.SECONDS, scheduler) }
}

fun <T> Single<T>.withRetry(retries: Int = 1, scheduler: Scheduler = Schedulers.computation()): Single<T> {
    return this.retryWhen { it.exponential(retries, false, scheduler) }
}

fun <T> Single<T>.withRetryMaybe(retries: Int = 1, swallowError: Boolean = false, scheduler: Scheduler = Schedulers.computation()): Maybe<T> {
    // Converting to Maybe first lets a swallowed error end as an empty result.
    return this.toMaybe().retryWhen { it.exponential(retries, swallowError, scheduler) }
}

fun <T> Maybe<T>.withRetry(retries: Int = 1, swallowError: Boolean = false, scheduler: Scheduler = Schedulers.computation()): Maybe<T> {
    return this.retryWhen { it.exponential(retries, swallowError, scheduler) }
}
