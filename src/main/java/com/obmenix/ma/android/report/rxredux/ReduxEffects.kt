/*
 * Declares the list of effect reducers that a store runs next to its pure reducer.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.rxbase.Reducer

/**
 * The side effects of a store: each maps the actions to more actions.
 */
interface ReduxEffects<S, A> {
    fun sideEffects(): List<Reducer<A, S>>
}
