/*
 * Base for state machines: reduce folds an action into state, and sideEffects lists the action
 * streams. compose chains two machines into one.
 */
package com.obmenix.base.rxbase

abstract class ReduxMachine<S : Any, A : Any> {

    open fun reduce(state: S, action: A): S {
        return state
    }

    abstract fun sideEffects(): List<Reducer<A, S>>

    fun compose(other: ReduxMachine<S, A>): ReduxMachine<S, A> {
        return object : ReduxMachine<S, A>() {
            override fun reduce(state: S, action: A): S {
                // This machine reduces first, and other sees its result for the same action.
                return other.reduce(this@ReduxMachine.reduce(state, action), action)
            }

            override fun sideEffects(): List<Reducer<A, S>> {
                // Effects of both machines run, this machine's listed first.
                return (this@ReduxMachine.sideEffects() + other.sideEffects())
            }
        }
    }

}
