/*
 * setValue raises a shared flag before LiveData dispatches, and each observer is wrapped so it
 * forwards a value only if it can clear that flag. The first delivery clears it, so an observer
 * that re-subscribes or comes later sees nothing until the next setValue.
 */
package com.obmenix.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value it is set to once: an observer added later, or re-added
 * after a configuration change, does not get the last value again. The value itself stays
 * readable.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
