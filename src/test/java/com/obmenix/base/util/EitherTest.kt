/*
 * Pins down the semantics of the Either helpers. flatMap and apply stop at the first Error, either
 * turns a thrown exception into an Error, and the Rx extensions mapRight, flatMapRight, fold and
 * flatMapFold act on the Value side of a Single or Observable while passing Errors through. A fail
 * call inside a lambda proves that the lambda never runs on an Error.
 */
package com.obmenix.base.util

import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/**
 * The Either helpers the machines and repositories chain their results with.
 */
class EitherTest {

    @Test
    fun flatMapStopsAtTheFirstError() {
        val error: Either<String, Int> = eitherError("no issue")

        // fail throws, so reaching the lambda would end the test, and the result must be the same
        // Error object it started from.
        val result = error.flatMap<String, Int, Int> { fail("must not run on an error"); eitherValue(it) }

        assertEquals(Either.Error("no issue"), result)
        assertEquals(Either.Value(4), eitherValue(2).flatMap<String, Int, Int> { eitherValue(it * 2) })
    }

    @Test
    fun applyKeepsTheFunctionsErrorFirst() {
        val noFunction: Either<String, (Int) -> Int> = eitherError("no function")
        val noValue: Either<String, Int> = eitherError("no value")

        // When both sides are Errors, the function's Error wins: 'no function', not 'no value'.
        assertEquals(Either.Error("no function"), noFunction.apply(noValue))
        assertEquals(Either.Error("no value"), eitherValue<(Int) -> Int> { it + 1 }.apply(noValue))
        // Worked case: Value({ it + 1 }) applied to Value(2) gives Value(3).
        assertEquals(Either.Value(3), eitherValue<(Int) -> Int> { it + 1 }.apply(eitherValue(2)))
    }

    @Test
    fun eitherCatchesExceptionsAsErrors() {
        val failure = IllegalStateException("bad")

        // The very exception instance is kept as the Error's content.
        assertEquals(Either.Error(failure), either { throw failure })
        assertEquals(Either.Value(1), either { 1 })
    }

    @Test
    fun singleMapRightAndFlatMapRightLeaveErrorsAlone() {
        val error: Single<Either<String, Int>> = Single.just(eitherError("offline"))

        assertEquals(Either.Error("offline"), error.mapRight<String, Int, Int> { fail(); it }.blockingGet())
        assertEquals(Either.Error("offline"), error.flatMapRight<String, Int, Int> { fail(); Single.just(it) }.blockingGet())
        // Using Nothing as the error type lets a Single that only holds a Value fit, and 7 maps to
        // the String "7".
        assertEquals(Either.Value("7"), Single.just(eitherValue(7)).mapRight<Nothing, Int, String> { it.toString() }.blockingGet())
    }

    @Test
    fun foldRunsTheMatchingSide() {
        // One Error and one Value, in that order, give one string each, in the same order.
        val results = Observable.just<Either<String, Int>>(eitherError("e"), eitherValue(1))
            .flatMapFold({ Observable.just("error $it") }, { Observable.just("value $it") })
            .toList().blockingGet()

        assertEquals(listOf("error e", "value 1"), results)
        assertEquals("error e", Single.just<Either<String, Int>>(eitherError("e")).fold({ "error $it" }, { "value $it" }).blockingGet())
    }
}
