/*
 * Models a result as Error or Value. value lets callers read the success case without matching,
 * while left and right name the two sides.
 */
package com.obmenix.base.util

/**
 * A result that is either an error (left) or a value (right).
 */
sealed class Either<out E, out V> {

    // The value of a Value, null for an Error.
    open val value: V? get() = null

    data class Error<out E>(val error: E) : Either<E, Nothing>() {
        val left: E get() = error
    }

    data class Value<out V>(override val value: V) : Either<Nothing, V>() {
        val right: V get() = value
    }
}
