/*
 * Fetches a value once and shares it as a Single, falling back to the default when the source
 * fails or is empty. The first getValue call stores the stream, and invalidate discards it so the
 * next call fetches again.
 */
package com.obmenix.base.api

import io.reactivex.Maybe
import io.reactivex.Single

open class ApiCacheImpl<T>(
        private val source: Maybe<T>,
        val default: T) : ApiCache<T> {

    private var _observable : Single<T>? = null

    constructor(source: Single<T>, default: T) : this(source.toMaybe(), default)

    private val remoteSource
        get() = source.onErrorComplete()

    private val defaultSource
        get() = Maybe.just(default)

    // Remote value if available, otherwise the default
    private val combinedSource : Single<T>
        get() {
            // firstElement keeps the remote value when present and the default otherwise; cache
            // replays that result to later subscribers without resubscribing.
            return Maybe.concatArrayDelayError(remoteSource, defaultSource)
                    .firstElement().cache().toSingle()
        }

    override @Synchronized fun getValue() : Single<T> {
        return _observable ?: combinedSource.apply {
            _observable = this
        }
    }

    override @Synchronized fun invalidate() {
        _observable = null
    }
}
