/*
 * Sequences two side effects: for each action, the second effect's output follows the first's.
 */
@file:JvmName("ReduxMachineKt")

package com.obmenix.base.rxbase

import io.reactivex.Observable
import io.reactivex.ObservableSource

fun <S, A : Any> Reducer<A, S>.then(other: Reducer<A, S>): Reducer<A, S> {
    return { actions, state ->
        actions.flatMap { action ->
            Observable.concatArray(
                this(Observable.just(action), state) as ObservableSource<out A>,
                other(Observable.just(action), state) as ObservableSource<out A>
            )
        }
    }
}
