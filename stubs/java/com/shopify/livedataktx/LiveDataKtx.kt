// Stand-in for com.shopify.livedataktx (not served here): the LiveData operators its callers use.
package com.shopify.livedataktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

open class SupportMediatorLiveData<T> : MediatorLiveData<T>()

fun <T> LiveData<T>.nonNull(): SupportMediatorLiveData<T> = SupportMediatorLiveData<T>().also { result ->
    result.addSource(this) { if (it != null) result.value = it }
}

fun <T, R> LiveData<T>.map(mapper: (T) -> R): SupportMediatorLiveData<R> = SupportMediatorLiveData<R>().also { result ->
    result.addSource(this) { result.value = mapper(it) }
}

fun <T> LiveData<T>.distinct(): SupportMediatorLiveData<T> = SupportMediatorLiveData<T>().also { result ->
    var initialized = false
    result.addSource(this) {
        if (!initialized || it != result.value) {
            initialized = true
            result.value = it
        }
    }
}
