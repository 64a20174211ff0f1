/*
 * Runs a ReduxMachine in an rxredux store, starting from initial. Actions pushed to input are
 * handled on the io scheduler and logged before they are reduced.
 */
package com.obmenix.base.rxbase

import android.util.Log
import com.freeletics.rxredux.reduxStore
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * A side effect takes the action stream and a getter for the current state, and returns new
 * actions.
 */
typealias Reducer<A, S> = (Observable<A>, () -> S) -> Observable<out A>

open class ReduxStore<S : Any, A : Any>(
    private val initial: S,
    private val reduxMachine: ReduxMachine<S, A>
) {
    open val input: Relay<A> = PublishRelay.create()
    // Built on first access. distinctUntilChanged drops states equal to the one before.
    open val state: Observable<S> by lazy {
        reduxStore(
            input
                .observeOn(Schedulers.io())
                .doOnNext { Log.d("redux", "input: ${it.javaClass.name.replace("com.obmenix.ma.android", "")}") }, // todo dependency
            initial,
            reduxMachine.sideEffects(),
            ::reduce
        ).distinctUntilChanged()
    }


    // Logs the action's class name and passes the reduction to the machine.
    fun reduce(s: S, a: A): S {
        Log.d(
            "redux",
            "reducer: ${a.javaClass.name.replace("com.obmenix.ma.android", "")}"
        ) //todo dependency
        return reduxMachine.reduce(s, a)
    }


}
