/*
 * Builds ViewModels from a Dagger-injected map of classes to providers, so ViewModelProvider can
 * construct view models that have injected dependencies.
 */
package com.obmenix.base.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    // Exact class match first, then any registered subclass.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = (viewModelsMap[modelClass] ?: viewModelsMap.entries
        .find { (key, _) -> modelClass.isAssignableFrom(key) }
        ?.value)?.let { viewModelProvider ->
            try {
                viewModelProvider.get() as T
            } catch (e: Exception) {
                // Any exception from the provider is rethrown wrapped in a RuntimeException,
                // keeping the original as its cause.
                throw RuntimeException(e)
            }
        } ?: throw IllegalArgumentException("unknown model class $modelClass")
}
