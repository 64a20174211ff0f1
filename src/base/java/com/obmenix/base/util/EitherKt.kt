/*
 * Wraps values and errors into Either.Value and Either.Error, or catches exceptions into them,
 * then chains transformations where an Error passes through untouched and skips every later
 * function. The Right and Left functions are aliases of Value and Error.
 */
@file:JvmName("EitherKt")

package com.obmenix.base.util

fun <V> eitherValue(value: V): Either<Nothing, V> =
    Either.Value(value)

fun <E> eitherError(value: E): Either<E, Nothing> =
    Either.Error(value)

fun <V> eitherRight(value: V): Either<Nothing, V> =
    Either.Value(value)

fun <E> eitherLeft(value: E): Either<E, Nothing> =
    Either.Error(value)

/**
 * The extension and the top-level function would both compile to a static method taking one
 * object, so each extension gets a distinct JVM name.
 */
@JvmName("toEitherValue")
fun <V> V.eitherValue(): Either<Nothing, V> = eitherValue(this)

@JvmName("toEitherError")
fun <E> E.eitherError(): Either<E, Nothing> = eitherError(this)

@JvmName("toEitherRight")
fun <V> V.eitherRight(): Either<Nothing, V> = eitherRight(this)

@JvmName("toEitherLeft")
fun <E> E.eitherLeft(): Either<E, Nothing> = eitherLeft(this)

/**
 * Only Exception is caught, so a thrown Error such as OutOfMemoryError still propagates.
 */
fun <V> either(action: () -> V): Either<Exception, V> =
    try {
        eitherValue(action())
    } catch (e: Exception) {
        eitherError(e)
    }

fun <E, V, V2> Either<E, V>.map(f: (V) -> V2): Either<E, V2> =
    when (this) {
        is Either.Error -> this
        is Either.Value -> Either.Value(f(value))
    }

/**
 * If both sides are errors, the error of the wrapped function wins; Error(a).apply(Error(b))
 * yields Error(a).
 */
fun <E, V, V2> Either<E, (V) -> V2>.apply(f: Either<E, V>): Either<E, V2> =
    when (this) {
        is Either.Error -> this
        is Either.Value -> when (f) {
            is Either.Error -> f
            is Either.Value -> eitherValue(value(f.value))
        }
    }

fun <E, V, V2> Either<E, V>.flatMap(f: (V) -> Either<E, V2>): Either<E, V2> =
    when (this) {
        is Either.Error -> this
        is Either.Value -> f(value)
    }

fun <E, E2, V> Either<E, V>.mapError(f: (E) -> E2): Either<E2, V> =
    when (this) {
        is Either.Error -> Either.Error(f(error))
        is Either.Value -> this
    }

fun <E, E2, V> Either<E, V>.mapLeft(f: (E) -> E2): Either<E2, V> =
    when (this) {
        is Either.Error -> Either.Error(f(error))
        is Either.Value -> this
    }

fun <E, V, A> Either<E, V>.fold(e: (E) -> A, v: (V) -> A): A =
    when (this) {
        is Either.Value -> v(value)
        is Either.Error -> e(error)
    }

/**
 * Runs the side effect only on a Value and returns the same instance, so calls can be chained.
 */
fun <E, V> Either<E, V>.alsoValue(a: (V) -> Unit): Either<E, V> {
    if (this is Either.Value) {
        a(value)
    }
    return this
}

fun <E, V> Either<E, V>.alsoRight(a: (V) -> Unit): Either<E, V> {
    if (this is Either.Value) {
        a(value)
    }
    return this
}
