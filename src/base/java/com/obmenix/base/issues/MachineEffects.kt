/*
 * JvmName makes these top-level extensions appear to Java as static methods of a class named
 * MachineEffects. Each one leaves its LensMachine receiver untouched and forwards the action class
 * and mapper to the matching CoreMachine builder. The receiver only fixes S and A, so the action
 * class N must be a subtype of the machine's action type A. The mapper receives that action
 * together with a getter for the current S.
 */
@file:JvmName("MachineEffects")

package com.obmenix.base.issues

import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.rxbase.Reducer
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

/**
 * CoreMachine's effect builders, called inside a LensMachine on its focus type S.
 */
fun <S : Any, A : PresenterAction, N : A> LensMachine<*, S, A>.sideEffectForAction(
    type: Class<N>,
    mapper: (N, () -> S) -> Observable<PresenterAction>
): Reducer<PresenterAction, S> = CoreMachine.sideEffectForAction(type, mapper)

fun <S : Any, A : PresenterAction, N : A> LensMachine<*, S, A>.busyWrap(
    type: Class<N>,
    mapper: (N, () -> S) -> Observable<PresenterAction>
): Reducer<PresenterAction, S> = CoreMachine.busyWrap(type, mapper)

fun <S : Any, A : PresenterAction, N : A> LensMachine<*, S, A>.debounceBusyWrap(
    type: Class<N>,
    mapper: (N, () -> S) -> Observable<PresenterAction>
): Reducer<PresenterAction, S> = CoreMachine.debounceBusyWrap(type, mapper)
