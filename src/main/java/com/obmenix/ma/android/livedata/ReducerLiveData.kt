/*
 * MutableLiveData whose reduce folds an action into the current value; while unset it skips the
 * block and returns null.
 */
package com.obmenix.ma.android.livedata

import androidx.lifecycle.MutableLiveData

import com.obmenix.ma.android.actions.Action

class ReducerLiveData<T> : MutableLiveData<T>() {
    fun <A : Action> reduce(action: A, block: (T, A) -> T): T? =
            value?.let {
                value = block(it, action)

                value
            }
}
