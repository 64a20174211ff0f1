/*
 * Pairs a getter with a setter; compose chains them, setting inner values by rebuilding outer.
 */
package com.obmenix.base.util.functional

class Lens<A, B>(val get: (A) -> B, val set: (A, B) -> A) {

    fun <C> compose(l: Lens<B, C>): Lens<A, C> =
            Lens(
                get = { a -> l.get(get(a)) },
                set = { a, c -> set(a, l.set(get(a), c)) }
            )

}
