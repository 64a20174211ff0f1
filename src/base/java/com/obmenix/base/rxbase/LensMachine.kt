/*
 * Lets a reducer and side effects written for part T of state S act on the whole state.
 */
package com.obmenix.base.rxbase

import com.obmenix.base.util.functional.Lens

abstract class LensMachine<S : Any, T : Any, A : Any>(open val lens: Lens<S, T>) : ReduxMachine<S, A>() {

    override fun reduce(state: S, action: A): S {
        // The lens reads T out of the state, focusReduce reduces it, and the lens writes the
        // result back into S.
        return lens.set(state, focusReduce(lens.get(state), action))
    }

    open fun focusReduce(state: T, action: A): T {
        return state
    }

    override fun sideEffects(): List<Reducer<A, S>> {
        return focusEffects().map { effect ->
            { actions, state -> effect(actions, { lens.get(state()) }) }
        }
    }

    open fun focusEffects(): List<Reducer<A, T>> {
        return emptyList()
    }
}
