/*
 * Connects a ReduxStore to Android UI. Dispatched actions go through a private relay into the
 * store's input. Each state the store emits is moved to the main thread and stored in a LiveData,
 * which views read through lenses. Both subscriptions start in init and end in onCleared.
 */
package com.obmenix.base.rxbase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.obmenix.base.util.functional.Lens
import com.shopify.livedataktx.SupportMediatorLiveData
import com.shopify.livedataktx.distinct
import com.shopify.livedataktx.map
import com.shopify.livedataktx.nonNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

open class ReduxViewModel<S : Any, A : Any>(store: ReduxStore<S, A>) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val inputRelay: Relay<A> = PublishRelay.create()
    /**
     * Exposed only as a Consumer, so callers can push actions but not subscribe to them.
     */
    val input: Consumer<A> = inputRelay

    private val stateLiveData: MutableLiveData<S> = MutableLiveData()

    init {
        disposables.add(
            inputRelay.subscribe(store.input)
        )
        // Subscribing here reads store.state for the first time, which builds the lazy store.
        disposables.add(store.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                publish(it)
            }
        )
    }


    /**
     * Skips nulls, maps each state through the lens and emits only when the focused value changes.
     * An observer then updates only when its own part of the state differs.
     */
    protected fun <T> liveDataLens(lens: Lens<S, T>): SupportMediatorLiveData<T> {
        return stateLiveData
            .nonNull()
            .map { lens.get(it) }
            .distinct()
    }

    open fun publish(state: S) {
        // Setting value directly needs the main thread, which observeOn ensures.
        stateLiveData.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes both subscriptions, so the store no longer receives actions from this model.
        disposables.clear()
    }

    fun dispatch(action: A) {
        input.accept(action)
    }

    fun dispatchAll(vararg actions: A) {
        // Actions are accepted in the order given.
        for (action in actions) {
            input.accept(action)
        }
    }

}
