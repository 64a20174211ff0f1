/*
 * Declares the pure transition a store applies to its state for each action.
 */
package com.obmenix.ma.android.report.rxredux

/**
 * The pure half of a store: the state after an action.
 */
interface ReduxReducer<S, A> {
    fun reduce(state: S, action: A): S
}
