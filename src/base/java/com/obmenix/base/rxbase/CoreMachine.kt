/*
 * Tracks shared presenter state: a busy counter, the user name and a one-shot UI event, reduced
 * from PresenterActions through a lens into a larger state. The companion builds side effects as
 * functions from the action stream and a state supplier to new actions. The busy wrappers emit a
 * BusyState before each effect's results and a ReadyState after them. The reducer turns these into
 * increments and decrements of busy, so busy stays above zero until each wrapped effect completes.
 */
package com.obmenix.base.rxbase

import android.util.Log

import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class CoreMachine<S : Any>(override val lens: Lens<S, CoreState>) :
        LensMachine<S, CoreMachine.CoreState, PresenterAction>(lens) {

    /**
     * Branches are checked in order and the first match wins; an action matching none returns the
     * state unchanged.
     */
    override fun focusReduce(state: CoreState, action: PresenterAction ): CoreState {
        var copyState = state;
        if (action is BusyState) {
            Log.d("redux", "reducer: busy: ${state.busy + 1}")
            copyState = state.copy(busy = state.busy + 1, singleEvent = NopSingleEvent())
        } else if (action is ReadyState) {
            Log.d("redux", "reducer: ready ${state.busy - 1}")
            // Clamped at zero: with busy 0, a ReadyState gives -1, which is stored as 0.
            copyState = state.copy(busy = (state.busy - 1).coerceIn(0..Int.MAX_VALUE))
        } else if (action is ForceReady) {
            copyState = state.copy(busy = 0)
        }

        else if (action is ProvideUserName) {
            copyState = state.copy(user = action.username)
        }


        else if (action is UIAction) {
            // Bumping version makes each UIAction yield a distinct state even when it equals the
            // previous singleEvent.
            copyState = state.copy(singleEvent = action, version = state.version+1);
        }

        return copyState;
    }


    data class CoreState( val user: String ="", val busy: Int = 0, val singleEvent : UIAction = NopSingleEvent(), val version : Int = 0)


    companion object {

        /**
         * flatMap merges each effect's results as they arrive, so effects for overlapping actions
         * run concurrently and their actions may interleave.
         */
        fun <T, N : PresenterAction> sideEffectForAction(
                type: Class<N>,
                mapper: (N, () -> T) -> Observable<PresenterAction>): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state ->
                    actions
                            .ofType(type)
                            .flatMap { action -> mapper(action, state) }
                }


        /**
         * Only an action followed by 500 ms of silence reaches the mapper: for actions at 0, 200
         * and 900 ms, the 200 ms one is mapped at 700 ms and the 900 ms one at 1400 ms.
         */
        fun <T, N : PresenterAction> debounceSideEffectForAction(
                type: Class<N>,
                mapper: (N, () -> T) -> Observable<PresenterAction>): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state ->
                    actions
                            .ofType(type)
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .flatMap { action -> mapper(action, state) }
                }


        /*
         Gets the side effect for the given action type and surrounds its
         results with busy messages: a BusyState first, then the effect's
         results, then a ReadyState.
         */
        fun <T, N : PresenterAction> busyWrap(
                type: Class<N>,
                mapper: (N, (() -> T)) -> Observable<PresenterAction>
        ) = sideEffectForAction(type) { action, state ->
            Observable.concatArray(BusyState(action).toObservable(),
                        mapper(action, state),
                        ReadyState(action).toObservable())
        }

        fun <T, N : PresenterAction> debounceBusyWrap(
                type: Class<N>,
                mapper: (N, () -> T) -> Observable<PresenterAction>): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                debounceSideEffectForAction(type) { action, state ->
                    Observable.concatArray(BusyState(action).toObservable(),
                            mapper(action, state),
                            ReadyState(action).toObservable())
                }

    }



}
