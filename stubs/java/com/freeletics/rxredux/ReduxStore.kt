// Stand-in for com.freeletics.rxredux (not served here): a redux store with side effects, written from its callers.
package com.freeletics.rxredux

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Emits [initialState], then the state after each action from [actions] or from a side effect.
 * Every reduced action is handed on to each side effect, with a function that reads the current state.
 */
fun <S : Any, A : Any> reduxStore(
    actions: Observable<A>,
    initialState: S,
    sideEffects: Iterable<(Observable<A>, () -> S) -> Observable<out A>>,
    reducer: (S, A) -> S
): Observable<S> = Observable.create { source ->
    val emitter = source.serialize()
    val reduced = PublishSubject.create<A>().toSerialized()
    val disposables = CompositeDisposable()
    val lock = Any()
    var state = initialState
    emitter.setDisposable(disposables)
    emitter.onNext(state)

    val dispatch: (A) -> Unit = { action ->
        synchronized(lock) {
            state = reducer(state, action)
            emitter.onNext(state)
        }
        reduced.onNext(action)
    }
    sideEffects.forEach { sideEffect ->
        disposables.add(sideEffect(reduced, { state }).subscribe(dispatch, emitter::tryOnError))
    }
    // Actions are a parameter here, whereas the library's reduxStore is an extension function on
    // the actions Observable.
    disposables.add(actions.subscribe(dispatch, emitter::tryOnError, emitter::onComplete))
}
